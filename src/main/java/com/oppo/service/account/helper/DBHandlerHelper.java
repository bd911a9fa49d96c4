/*
 * Reads data from the account database through DataBaseHelper's shared connection and closes
 * cursors afterwards. The avatar lookup joins accounts to app codes and falls back to an empty
 * string.
 */
package com.oppo.service.account.helper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class DBHandlerHelper {

    /**
     * Accepts null and skips cursors that are already closed, so finally blocks can call it
     * unconditionally.
     */
    public static void closeCursor(Cursor cursor) {
        if (null != cursor && !cursor.isClosed()) {
            cursor.close();
        }
    }

    public static String getAvatarByAppCode(Context context, String appCode) {
        Cursor cursor = null;

        String avatar = "";
        try {
            SQLiteDatabase dataBase = DataBaseHelper.getSQLiteDataBase(context);

            String sql = "select avatar from NearMeAccount,NearMeAppCode where appCode = ? and isDefaultAvatar = ? and NearMeAccount.accountId = NearMeAppCode.accountId";
            String[] para = {appCode, "1"};
            cursor = dataBase.rawQuery(sql, para);
            // Only the first matching row is used; when there is no row or any exception occurs,
            // the empty default is returned.
            if (null != cursor && cursor.moveToFirst()) {
                avatar = cursor.getString(cursor
                        .getColumnIndex("avatar"));
            }
        } catch (Exception e) {
        } finally {
            DBHandlerHelper.closeCursor(cursor);
        }
        return avatar;
    }
}
