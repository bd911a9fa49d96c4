/*
 * Owns the SQLite schema for the account and app-code tables and hands out one shared writable
 * connection. Callers go through getSQLiteDataBase, which builds the helper once on the
 * application context and reopens the database whenever the cached handle is closed. Android calls
 * onCreate or onUpgrade during that open.
 */
package com.oppo.service.account.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.oppo.service.account.util.SQLConstants;

public class DataBaseHelper extends SQLiteOpenHelper {
	private static SQLiteDatabase m_sqliteDatabase = null;
	private static DataBaseHelper m_dataBaseHelper = null;

	/**
	 * 得到一个单实例的数据库对象
	 */
	public static final SQLiteDatabase getSQLiteDataBase(Context context) {
		if (m_sqliteDatabase == null || !m_sqliteDatabase.isOpen()) {
			if (m_dataBaseHelper == null) {
				// The application context keeps the static helper from holding on to an Activity.
				Context mContext = context.getApplicationContext();
				m_dataBaseHelper = new DataBaseHelper(mContext);
			}
			m_sqliteDatabase = m_dataBaseHelper.getWritableDatabase();
		}
		return m_sqliteDatabase;
	}

	// 创建数据库
	public DataBaseHelper(Context context) {
		super(context, SQLConstants.DATABASE_NAME, null, SQLConstants.DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.beginTransaction();
		try {

			db.execSQL(SQLConstants.CREATE_TABLE_ACCOUNT);
			db.execSQL(SQLConstants.CREATE_TABLE_APP_CODE);
			db.setTransactionSuccessful();
		} catch (Exception e) {
		} finally {
			db.endTransaction();
		}
	}

	// 升级数据库
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.beginTransaction();
		try {
			db.execSQL(SQLConstants.DROP_TABLE_ACCOUNT);
			db.execSQL(SQLConstants.DROP_TABLE_APP_CODE);
			// Runs as a nested transaction; if it fails without marking success, the outer
			// transaction rolls back the drops too.
			onCreate(db);
			db.setTransactionSuccessful();
		} catch (Exception e) {
		} finally {
			db.endTransaction();
		}
	}
}
