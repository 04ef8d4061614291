/*
 * Static helpers that read and write three tables of the shared database returned by
 * App.getInstance().getDatabase(): bank outlets, saved login names and scale entries. Every method
 * locks on that database object, so calls made through these helpers from different threads run
 * one at a time. Save methods only append rows, so replacing the outlet or scale lists means
 * calling the matching clear method first. List queries return a new list, which is empty when
 * nothing matches.
 */
package net.velnetix.mobile.yst.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;

import net.velnetix.mobile.yst.App;
import net.velnetix.mobile.yst.bean.BankBeanList;
import net.velnetix.mobile.yst.bean.BankBeanList.BankBean.ResultBank;
import net.velnetix.mobile.yst.bean.LineItemList;
import net.velnetix.mobile.yst.bean.LineItemList.MessageBody;

public class LocalTableDao {
    // 清空银行
    public static void clearOutlets(Context context) {
        synchronized (App.getInstance().getDatabase()) {
            App.getInstance().getDatabase().execSQL("DELETE FROM outletsListTable");
        }
    }

    // 保存银行
    public static void saveOutlets(Context context, ArrayList<ResultBank> dataList) {
        // One ContentValues object is reused for every row. Each put overwrites the same six keys,
        // so each insert carries the current item's values.
        synchronized (App.getInstance().getDatabase()) {
            ContentValues cv = new ContentValues();//初始化数据存储对象
            // All inserts run in one transaction. When dataList is null, setTransactionSuccessful
            // is skipped and endTransaction closes the empty transaction without committing.
            App.getInstance().getDatabase().beginTransaction();
            if (dataList != null) {
                for (ResultBank data : dataList) {
                    cv.put("yhzl_mc", data.getYHZL_MC());
                    cv.put("yhzl_dm", data.getYHZL_DM());
                    cv.put("xzqhmc", data.getXZQHMC());
                    cv.put("xzqhsz_dm", data.getXZQHSZ_DM());
                    cv.put("yhyywdmc", data.getYHYYWDMC());
                    cv.put("yhyywd_dm", data.getYHYYWD_DM());


                    App.getInstance().getDatabase().insert("outletsListTable", null, cv);
                }
                App.getInstance().getDatabase().setTransactionSuccessful();
            }
            App.getInstance().getDatabase().endTransaction();
        }
    }

    /**
     * A null name is stored as "". No duplicate check is made here; hasUsername is the separate
     * check.
     */
    public static void saveUsername(String username) {
        synchronized (App.getInstance().getDatabase()) {
            ContentValues cv = new ContentValues();//初始化数据存储对象
            cv.put("username", username == null ? "" : username);
            App.getInstance().getDatabase().insert("usernameListTable", null, cv);
        }
    }

    public static boolean hasUsername(String username) {
        boolean result = false;
        synchronized (App.getInstance().getDatabase()) {
            // count(0) always returns exactly one row, so reading column 0 after moveToFirst gives
            // the number of matching names.
            Cursor cursor = App.getInstance().getDatabase().rawQuery("select count(0) from usernameListTable WHERE" +
                    " username=?", new String[]{username});
            if (cursor != null) {
                cursor.moveToFirst();
                int num = cursor.getInt(0);
                if (num > 0) {
                    result = true;
                }
                cursor.close();
            }
            return result;
        }
    }

    public static ArrayList<ResultBank> searchOutlets(String searchKey) {
        ArrayList<ResultBank> allOutlets = null;
        synchronized (App.getInstance().getDatabase()) {
            String sql = "select * from outletsListTable WHERE yhyywdmc like?";
            // The key is wrapped in % on both sides and bound as an argument, so any part of the
            // outlet name matches. A null key is concatenated as the text "null", and % or _
            // inside the key act as LIKE wildcards.
            Cursor cursor = App.getInstance().getDatabase().rawQuery(sql,new String[]{"%" + searchKey + "%"});
            if (cursor != null) {
                allOutlets = new ArrayList<>();
                // On an empty result moveToFirst leaves the cursor after the last row, so the loop
                // is skipped and an empty list is returned.
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    // ResultBank is an inner class of an inner class, so outer instances are
                    // created just to construct it.
                    ResultBank bean = new BankBeanList().new BankBean().new ResultBank();
                    bean.setXZQHMC(cursor.getString(cursor.getColumnIndex("xzqhmc")));
                    bean.setXZQHSZ_DM(cursor.getString(cursor.getColumnIndex("xzqhsz_dm")));
                    bean.setYHYYWD_DM(cursor.getString(cursor.getColumnIndex("yhyywd_dm")));
                    bean.setYHYYWDMC(cursor.getString(cursor.getColumnIndex("yhyywdmc")));
                    bean.setYHZL_DM(cursor.getString(cursor.getColumnIndex("yhzl_dm")));
                    bean.setYHZL_MC(cursor.getString(cursor.getColumnIndex("yhzl_mc")));
                    allOutlets.add(bean);
                    cursor.moveToNext();
                }
                cursor.close();
            }
            return allOutlets;
        }
    }

    // 查询全部银行
    public static ArrayList<ResultBank> getAllOutlets() {
        ArrayList<ResultBank> allOutlets = null;
        synchronized (App.getInstance().getDatabase()) {
            String sql = "select * from outletsListTable";
            Cursor cursor = App.getInstance().getDatabase().rawQuery(sql, null);
            if (cursor != null) {
                allOutlets = new ArrayList<>();
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    ResultBank bean = new BankBeanList().new BankBean().new ResultBank();
                    bean.setXZQHMC(cursor.getString(cursor.getColumnIndex("xzqhmc")));
                    bean.setXZQHSZ_DM(cursor.getString(cursor.getColumnIndex("xzqhsz_dm")));
                    bean.setYHYYWD_DM(cursor.getString(cursor.getColumnIndex("yhyywd_dm")));
                    bean.setYHYYWDMC(cursor.getString(cursor.getColumnIndex("yhyywdmc")));
                    bean.setYHZL_DM(cursor.getString(cursor.getColumnIndex("yhzl_dm")));
                    bean.setYHZL_MC(cursor.getString(cursor.getColumnIndex("yhzl_mc")));
                    allOutlets.add(bean);
                    cursor.moveToNext();
                }
                cursor.close();
            }
            return allOutlets;
        }
    }

    /**
     * Returns the names in table order, including any repeats, since saveUsername does not reject
     * duplicates.
     */
    public static ArrayList<String> getUsernames() {
        ArrayList<String> alllist = null;
        synchronized (App.getInstance().getDatabase()) {
            String sql = "select * from usernameListTable";
            Cursor cursor = App.getInstance().getDatabase().rawQuery(sql, null);
            if (cursor != null) {
                alllist = new ArrayList<>();
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    alllist.add(cursor.getString(cursor.getColumnIndex("username")));
                    cursor.moveToNext();
                }
                cursor.close();
            }
            return alllist;
        }
    }

    public static void clearScales(Context context) {
        synchronized (App.getInstance().getDatabase()) {
            App.getInstance().getDatabase().execSQL("DELETE FROM scaleListTable");
        }
    }

    public static void saveScales(Context context, ArrayList<MessageBody> dataList) {
        synchronized (App.getInstance().getDatabase()) {
            // Same pattern as saveOutlets: reused values, one transaction, and a commit only when
            // dataList is non-null.
            ContentValues cv = new ContentValues();//初始化数据存储对象
            App.getInstance().getDatabase().beginTransaction();
            if (dataList != null) {
                for (MessageBody data : dataList) {
                    cv.put("JMXZ_MC", data.getJMXZ_MC());
                    cv.put("XLH", data.getXLH());


                    App.getInstance().getDatabase().insert("scaleListTable", null, cv);
                }
                App.getInstance().getDatabase().setTransactionSuccessful();
            }
            App.getInstance().getDatabase().endTransaction();
        }
    }

    public static ArrayList<MessageBody> searchScales(String searchKey) {
        ArrayList<MessageBody> allOutlets = null;
        synchronized (App.getInstance().getDatabase()) {
            String sql = "select * from scaleListTable WHERE JMXZ_MC like?";
            // Matches any scale whose JMXZ_MC contains the key, which is bound as "%key%".
            Cursor cursor = App.getInstance().getDatabase().rawQuery(sql,new String[]{"%" + searchKey + "%"});
            if (cursor != null) {
                allOutlets = new ArrayList<>();
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    MessageBody bean = new LineItemList().new MessageBody();
                    bean.setJMXZ_MC(cursor.getString(cursor.getColumnIndex("JMXZ_MC")));
                    bean.setXLH(cursor.getString(cursor.getColumnIndex("XLH")));
                    allOutlets.add(bean);
                    cursor.moveToNext();
                }
                cursor.close();
            }
            return allOutlets;
        }
    }
}
