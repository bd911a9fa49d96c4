/*
 * Holds the SQLite database name and version, the table and column names, and the create and drop
 * statements built from them for an account table and an app-code table.
 */
package com.oppo.service.account.util;

public class SQLConstants {

    public static final String ACCOUNT_IS_LOGIN = "isLogin";
    public static final String ACCOUNT_ID = "accountId";
    public static final String ACCOUNT_NAME = "name";
    public static final String ACCOUNT_TOKEN = "token";
    public static final String ACCOUNT_IS_DEFAULT_AVATAR = "isDefaultAvatar";
    public static final String ACCOUNT_AVATAR = "avatar";

    public static final String APP_ID = "appId";
    public static final String APP_CODE = "appCode";
    /**
     * Uses the same column name as ACCOUNT_ID, here as a plain integer column of the app-code
     * table.
     */
    public static final String APP_ACCOUNT_ID = "accountId";

    public static final int DATABASE_VERSION = 1;
    public static final String DATABASE_NAME = "NearMeAccountList.db";

    public static final String TABLE_ACCOUNT = "NearMeAccount";
    public static final String TABLE_APP_CODE = "NearMeAppCode";

    /**
     * Pieces are joined with tab characters in place of spaces, giving create
     * table\tNearMeAccount\t(accountId\tinteger primary key
     * autoincrement,name\ttext,...,isLogin\tinteger); and SQLite accepts a tab as whitespace.
     */
    public static final String CREATE_TABLE_ACCOUNT = "create table"
            + "\t" + TABLE_ACCOUNT + "\t" + "("
            + ACCOUNT_ID + "\t" + "integer primary key autoincrement,"
            + ACCOUNT_NAME + "\t" + "text,"
            + ACCOUNT_TOKEN + "\t" + "text,"
            + ACCOUNT_IS_DEFAULT_AVATAR + "\t" + "integer,"
            + ACCOUNT_AVATAR + "\t" + "text,"
            + ACCOUNT_IS_LOGIN + "\t" + "integer);";

    /**
     * The if exists clause lets the drop succeed when the table is absent.
     */
    public static final String DROP_TABLE_ACCOUNT = "drop table if exists" + "\t" + TABLE_ACCOUNT;

    public static final String CREATE_TABLE_APP_CODE = "create table"
            + "\t" + TABLE_APP_CODE + "\t" + "("
            + APP_ID + "\t" + "integer primary key autoincrement,"
            + APP_CODE + "\t" + "text,"
            + APP_ACCOUNT_ID + "\t" + "integer);";

    public static final String DROP_TABLE_APP_CODE = "drop table if exists" + "\t" + TABLE_APP_CODE;
}
