/*
 * Creates and opens the app's SQLite database "ystData" at schema version 24, with five tables:
 * push messages, messages, saved login names, bank outlets and scale entries. onUpgrade records
 * that an upgrade happened and reruns onCreate. Because every CREATE uses IF NOT EXISTS, an
 * upgrade only adds missing tables; existing tables keep their columns and rows.
 */
package net.velnetix.mobile.yst.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {
    /**
     * Starts false, and becomes true only in onUpgrade when the new version is higher than the old
     * one.
     */
    public boolean upgraded;

    public DatabaseHelper(Context context) {
        // Raising this version number makes SQLiteOpenHelper call onUpgrade the next time a
        // database created at a lower version is opened.
        super(context, "ystData", null, 24);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // When an insert leaves the time column out, the default datetime('now','localtime') fills
        // in device local time as text.
        db.execSQL("CREATE TABLE IF NOT EXISTS pushMessageListTable" +
                "(pushId integer primary key autoincrement, " +                  //PUSH表ID
                "pushMessageTitle NVARCHAR, " +                                  //消息标题
                "pushMessageDescription NVARCHAR, " +                            //消息描述
                "pushMessageTime timestamp not null default (datetime('now','localtime')), " +//TimeStamp时间发送格式 yyyy-MM-dd HH:mm:ss 或 yyyy-MM-dd HH:mm:ss.SSS地区
                "pushMessagecustomContent NVARCHAR) ");                          //自定义

        db.execSQL("CREATE TABLE IF NOT EXISTS messageListTable" +
                "(messageId integer primary key autoincrement, " +                                  //消息ID
                "messageTitle NVARCHAR, " +                                                         //消息标题
                "messageTime TimeStamp NOT NULL DEFAULT (datetime('now','localtime')), " +          //TimeStamp时间发送格式 yyyy-MM-dd HH:mm:ss 或 yyyy-MM-dd HH:mm:ss.SSS地区
                "messagecustomContent NVARCHAR) ");                                                 //自定义

        // Holds saved login names; the table has no unique constraint, so the same name can be
        // stored more than once.
        db.execSQL("CREATE TABLE IF NOT EXISTS usernameListTable" +
                "(usernameId integer primary key autoincrement, " +                                 //用户名ID
                "username NVARCHAR) ");                                                             //登录名称

        // Bank outlet columns, filled by LocalTableDao.saveOutlets and searched by outlet name in
        // yhyywdmc.
        db.execSQL("CREATE TABLE IF NOT EXISTS outletsListTable" +
                "(outletsId integer primary key autoincrement, " +                                  //银行网点ID
                "yhzl_mc NVARCHAR, " +                                                              //银行种类
                "yhzl_dm NVARCHAR, " +                                                              //银行种类代码
                "xzqhmc NVARCHAR, " +                                                               //行政区划
                "xzqhsz_dm NVARCHAR, " +                                                            //行政区划
                "yhyywdmc NVARCHAR, " +                                                             //营业网点名称
                "yhyywd_dm NVARCHAR) ");                                                            //营业网点代码

        db.execSQL("CREATE TABLE IF NOT EXISTS scaleListTable" +
                "(scaleId integer primary key autoincrement, " +                                    //减免性质ID
                "JMXZ_MC NVARCHAR, " +                                                              //减免性质名称
                "XLH NVARCHAR) ");                                                                  //序号
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // onCreate is safe to call again here because each statement skips a table that already
        // exists.
        if(newVersion > oldVersion) upgraded = true;
        onCreate(db);
    }
}
