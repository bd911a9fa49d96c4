/*
 * Stand-in for the user-center app's provider content://com.oppo.usercenter.accountinfos (another
 * app, not part of this one): it keeps the one row last inserted and answers queries with it.
 */
package com.oppo.usercenter;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

public class AccountInfoProvider extends ContentProvider {

	private ContentValues row = new ContentValues();

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		String[] columns = row.keySet().toArray(new String[0]);
		MatrixCursor cursor = new MatrixCursor(columns);
		if (columns.length > 0) {
			Object[] values = new Object[columns.length];
			for (int i = 0; i < columns.length; i++) {
				values[i] = row.get(columns[i]);
			}
			cursor.addRow(values);
		}
		return cursor;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		row = new ContentValues(values);
		return uri;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}
}
