/*
 * Application subclass that sets up the app's modules when the process starts and then acts as a
 * store shared by the whole process. Most state lives in named SharedPreferences files. User
 * beans, login data and the tree list are serialized with Gson and passed through CryptoUtil
 * before they are written, and each getter reverses this with the same second argument. It keeps
 * the static list of open activities, which BaseActivity and MainActivity add themselves to and
 * which exitApp and finishActivities walk to close them. A lazily created DatabaseHelper sits
 * behind getDatabase and getDbWritableFlag.
 */
package net.velnetix.mobile.yst;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.widget.Toast;

import com.baidu.frontia.FrontiaApplication;
import com.baidu.mapapi.SDKInitializer;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;

import net.velnetix.mobile.yst.api.CryptoUtil;
import net.velnetix.mobile.yst.bean.LoadingBean;
import net.velnetix.mobile.yst.bean.LoginListBean;
import net.velnetix.mobile.yst.bean.Tax_queryBean;
import net.velnetix.mobile.yst.bean.Tax_queryBeanList;
import net.velnetix.mobile.yst.bean.TreeListBean;
import net.velnetix.mobile.yst.db.DatabaseHelper;
import net.velnetix.mobile.yst.locus.LocusManager;
import net.velnetix.mobile.yst.net.RequestManager;
import net.velnetix.mobile.yst.update.CheckUpdateService;
import net.velnetix.mobile.yst.update.UpdateInfo;
import net.velnetix.mobile.yst.util.FileUtils;
import net.velnetix.mobile.yst.util.ImageLoaderConfig;

public class App extends FrontiaApplication {
    /**
     * Assigned in initApp during onCreate, so getInstance returns null before that. Many methods
     * here reach their preferences through this field.
     */
    private static App instance;
    /**
     * 数据库操作句柄
     */
    private static SQLiteDatabase database = null;
    /**
     * Created lazily by getDbHelper or getDbWritableFlag, and both reuse the same instance once it
     * exists.
     */
    private DatabaseHelper dbHelper;

    public static App getInstance() {
        return instance;
    }

    private LocusManager locusManager;

    /**
     * BaseActivity.onCreate and MainActivity.onCreate append to this list. exitApp and
     * finishActivities call finish on each non-null entry.
     */
    public static ArrayList<Activity> activities = new ArrayList<Activity>();

    /**
     * Finishes every non-null activity in the list, then ends the process with System.exit(0).
     * Nothing happens if the list reference is null.
     */
    public static void exitApp() {
        if (activities != null) {
            for (int i = 0; i < activities.size(); i++) {
                Activity temp = activities.get(i);
                if (temp != null) {
                    temp.finish();
                }
            }
            System.exit(0);
        }
    }

    public static boolean firstLaunch = true;
    public static UpdateInfo updateInfo;

    /**
     * Clears both launch-related statics together: firstLaunch becomes false and updateInfo
     * becomes null.
     */
    public static void resetState() {
        App.firstLaunch = false;
        updateInfo = null;
    }

    /**
     * Set to true by the first back press in handleBackPress. Any press while it is still true
     * takes the exit branch instead of showing the toast again.
     */
    boolean exitPending = false;

    /**
     * Builds the helper with the application context rather than an activity context.
     */
    private DatabaseHelper getDbHelper() {
        if (dbHelper == null) {
            dbHelper = new DatabaseHelper(App.this.getApplicationContext());
        }
        return dbHelper;
    }

    //初始化数据、模块
    private void initApp() {
        // Assigned before the module setup below so that getInstance already returns this App
        // during and after initialization.
        instance = this;
        RequestManager.init();
        FileUtils.createAppDirs();
        ImageLoaderConfig.init(instance);
        SDKInitializer.initialize(this);

        locusManager = new LocusManager(this);

        //bugly
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);
    }

    /**
     * 保存测量得到的高度
     */
    public void saveMeasureHeight(int measureHeight) {
        // commit writes synchronously. getMeasureHeight reads the same file and key and falls back
        // to 0.
        SharedPreferences pre = getSharedPreferences("measure_height",
                Context.MODE_PRIVATE);
        pre.edit().putInt("measureHeight", measureHeight).commit();
    }

    /**
     * 保存userNsid
     *
     * @param info
     */
    public void saveUserNsid(String info) {
        //保存用户nsid
        SharedPreferences pref = App.instance.getSharedPreferences("UserNSID",
                Context.MODE_PRIVATE);
        // If encryption throws, the exception is printed and nothing is written, so any earlier
        // stored value stays.
        try {
            pref.edit().putString("UserNSID", CryptoUtil.encrypt(info, "UserNSID"))
                    .commit();
        } catch (Exception oe) {
            oe.printStackTrace();
        }
    }

    /**
     * 保存登录信息
     *
     * @param username
     * @param password
     */
    public void saveUserInfo(String username, String password) {
        SharedPreferences pref = getSharedPreferences("user_info",
                Context.MODE_PRIVATE);
        try {
            // Username and password are written in two separate commits. If the password
            // encryption throws, the new username is already saved while the password keeps its
            // old value.
            pref.edit().putString("username", CryptoUtil.encrypt(username, "username"))
                    .commit();
            pref.edit().putString("password", CryptoUtil.encrypt(password, "password"))
                    .commit();
        } catch (Exception oe) {
            oe.printStackTrace();
        }
    }

    /**
     * 保存当前用户信息
     *
     * @param userBean
     */
    public void saveUserBean(LoadingBean userBean) {
        Gson gson = new Gson();
        // A null bean is replaced by an empty string before serialization, so a value is still
        // written. getUserBean then returns null when that value does not decrypt and parse as a
        // LoadingBean.
        String info = gson.toJson(userBean == null ? "" : userBean);
        //保存当前用户信息
        SharedPreferences usersp = App.instance.getSharedPreferences("User",
                Context.MODE_PRIVATE);
        try {
            usersp.edit()
                    .putString("UserBean", CryptoUtil.encrypt(info.toString(), "UserBean"))
                    .commit();
        } catch (Exception oe) {
            oe.printStackTrace();
        }
    }

    /**
     * 保存登录名列表信息
     *
     * @param loginListBean
     */
    public void saveLoginList(LoginListBean loginListBean) {
        Gson gson = new Gson();
        String info = gson.toJson(loginListBean == null ? "" : loginListBean);
        // The second argument here is "LoginLis", not the preference key. getLoginListBean
        // decrypts with the same "LoginLis", and the two must stay identical.
        SharedPreferences usersp = App.instance.getSharedPreferences(
                "LoginList", Context.MODE_PRIVATE);
        try {
            usersp.edit().putString("LoginListBean",
                    CryptoUtil.encrypt(info.toString(), "LoginLis")).commit();
        } catch (Exception oe) {
            oe.printStackTrace();
        }
    }

    /**
     * 保存YZPZXH
     *
     * @param tax_queryBeanList
     */
    public void saveYzpzxh(Tax_queryBeanList tax_queryBeanList) {
        // Only the first data entry's YZPZXH is stored, and it is stored unencrypted. A null list
        // or empty data leaves the previous value in place.
        if (tax_queryBeanList != null) {
            if (tax_queryBeanList.getData() != null && tax_queryBeanList.getData().size() > 0) {
                SharedPreferences usersp = getSharedPreferences(
                        "YZPZXH", Context.MODE_PRIVATE);
                // Elements of getData() are cast to Tax_queryBean, so a list holding another type
                // throws ClassCastException here.
                usersp.edit().putString("YZPZXH", ((Tax_queryBean) tax_queryBeanList.getData().get(0)).getYZPZXH()).commit();
            }
        }
    }

    /**
     * 保存树形列表信息
     *
     * @param treeListBean
     */
    public void saveTreeList(TreeListBean treeListBean) {
        Gson gson = new Gson();
        String info = gson.toJson(treeListBean == null ? "" : treeListBean);
        // Saved with "TreeList" as CryptoUtil's second argument, which getTreeListBean passes
        // again to decrypt.
        SharedPreferences usersp = App.instance.getSharedPreferences("TreeList", Context.MODE_PRIVATE);
        try {
            usersp.edit().putString("TreeListBean",
                    CryptoUtil.encrypt(info.toString(), "TreeList")).commit();
        } catch (Exception oe) {
            oe.printStackTrace();
        }
    }

    /**
     * 保存是否已设置密码
     *
     * @param status
     */
    public void saveIsSetPwd(boolean status) {

        SharedPreferences pre = getInstance().getSharedPreferences("isSetPwd",
                Context.MODE_PRIVATE);
        pre.edit().putBoolean("isSetPwd", status).commit();
    }

    public LocusManager getLocusManager() {
        return locusManager;
    }

    /**
     * 保存channelId
     *
     * @param id
     */
    public void saveChannelId(String id) {
        SharedPreferences pref = getInstance().getSharedPreferences(
                "pushMessage", Context.MODE_PRIVATE);
        pref.edit().putString("channelId", id).commit();
    }

    /**
     * Reports whether opening the database ran an upgrade. The flag is cleared first, then the
     * open happens, and the method returns whatever upgraded holds afterwards, so true only if
     * that open set it.
     */
    public Boolean getDbWritableFlag() {
        if (dbHelper == null) {
            dbHelper = new DatabaseHelper(App.this.getApplicationContext());
        }
        // 获取数据库之前需要把数据库升级标志位设为false
        dbHelper.upgraded = false;
        // Only the side effect on upgraded matters here. The returned handle is not stored in the
        // static database field.
        dbHelper.getWritableDatabase();

        return dbHelper.upgraded;
    }

    public void saveCookie(String cookie) {
        SharedPreferences usersp = getInstance().getSharedPreferences("cookie",
                Context.MODE_PRIVATE);
        usersp.edit().putString("cookie", cookie).commit();
    }

    /**
     * 获取可写数据库，首次调用时创建
     *
     * @return
     */
    public SQLiteDatabase getDatabase() {
        // The first call opens the writable database through the helper. Later calls return the
        // same cached handle.
        if (database == null)
            database = getDbHelper().getWritableDatabase();

        return database;
    }

    /**
     * 当前用户信息
     *
     * @return
     */
    public LoadingBean getUserBean() {
        SharedPreferences share = App.instance.getSharedPreferences("User",
                Context.MODE_PRIVATE);
        // With nothing saved, the default is the empty string, so this branch is skipped and the
        // method returns null.
        if (share.getString("UserBean", "") != null
                && !share.getString("UserBean", "").equals("")) {
            Gson gson = new Gson();
            LoadingBean userBean = null;
            // Decryption errors and JSON errors are both printed and swallowed, leaving userBean
            // null.
            try {
                userBean = gson.fromJson(
                        CryptoUtil.decrypt(share.getString("UserBean", ""), "UserBean"),
                        LoadingBean.class);
            } catch (JsonSyntaxException e) {

                e.printStackTrace();
            } catch (Exception oe) {
                oe.printStackTrace();
            }
            return userBean;
        }
        return null;
    }

    /**
     * 当前用户userNsid
     *
     * @return
     */
    public String getUserNsid() {
        String userNsid = null;
        SharedPreferences pref = App.instance.getSharedPreferences("UserNSID",
                Context.MODE_PRIVATE);
        try {
            // There is no empty check here, so decrypt runs even when nothing has been saved. If
            // it throws, the method returns null.
            userNsid = CryptoUtil.decrypt(pref.getString("UserNSID", ""), "UserNSID");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return userNsid;
    }

    /**
     * 获取channelId
     *
     * @return
     */
    public String getChannelId() {
        SharedPreferences pref = getInstance().getSharedPreferences(
                "pushMessage", Context.MODE_PRIVATE);
        // "0" is the default when no id has been saved. MainActivity.onCreate treats null, empty
        // or "0" as unbound and starts push work.
        String channelId = pref.getString("channelId", "0");
        return channelId;
    }

    /**
     * 获取cookie
     *
     * @return
     */
    public String getCookie() {
        SharedPreferences cookie = getInstance().getSharedPreferences("cookie",
                Context.MODE_PRIVATE);
        String cookieStr = cookie.getString("cookie", "");
        return cookieStr;
    }

    /**
     * 是否已设置密码
     *
     * @return
     */
    public boolean isSetPwd() {
        SharedPreferences payPwd = getInstance().getSharedPreferences(
                "isSetPwd", Context.MODE_PRIVATE);
        boolean result = payPwd.getBoolean("isSetPwd", false);
        return result;
    }

    /**
     * 当前 登录名列表 信息
     *
     * @return
     */
    public LoginListBean getLoginListBean() {
        SharedPreferences share = App.instance.getSharedPreferences(
                "LoginList", Context.MODE_PRIVATE);
        // Same empty-check pattern as getUserBean: an absent key gives null without attempting to
        // decrypt.
        if (share.getString("LoginListBean", "") != null
                && !share.getString("LoginListBean", "").equals("")) {
            Gson gson = new Gson();
            LoginListBean loginListBean = null;
            try {
                loginListBean = gson.fromJson(
                        CryptoUtil.decrypt(share.getString("LoginListBean", ""), "LoginLis"),
                        LoginListBean.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            } catch (Exception oe) {
                oe.printStackTrace();
            }
            return loginListBean;
        }
        return null;
    }

    /**
     * 当前树形列表
     *
     * @return
     */
    public TreeListBean getTreeListBean() {
        SharedPreferences share = App.instance.getSharedPreferences("TreeList", Context.MODE_PRIVATE);
        // An absent key returns null directly. A value that fails to decrypt or parse also ends as
        // null through the catches below.
        if (share.getString("TreeListBean", "") != null && !share.getString("TreeListBean", "").equals("")) {
            Gson gson = new Gson();
            TreeListBean treeListBean = null;
            try {
                treeListBean = gson.fromJson(CryptoUtil.decrypt(share.getString("TreeListBean", ""), "TreeList"), TreeListBean.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            } catch (Exception oe) {
                oe.printStackTrace();
            }
            return treeListBean;
        }
        return null;
    }

    /**
     * 获取保存的测量高度
     *
     * @return
     */
    public int getMeasureHeight() {
        SharedPreferences pre = getSharedPreferences("measure_height",
                Context.MODE_PRIVATE);
        return pre.getInt("measureHeight", 0);

    }

    /**
     * 清除版本标记
     */
    public void clearVersionFlag() {
        SharedPreferences pref = getSharedPreferences("version",
                Context.MODE_PRIVATE);
        // The key is "version" followed by the version code, so version code 12 gives "version12".
        // Writing false marks that version as already run.
        pref.edit().putBoolean("version" + getVersionCode(), false).commit();
    }

    /**
     * 判断当前版本是第一次运行
     *
     * @return
     */
    public boolean isFirstRunForVersion() {
        SharedPreferences pref = getSharedPreferences("version",
                Context.MODE_PRIVATE);
        // Defaults to true, so any version whose key was never cleared counts as a first run.
        return pref.getBoolean("version" + getVersionCode(), true);
    }

    /**
     * 获取用户登录信息
     *
     * @return String[] info{0:username,1:password}
     */
    public String[] getUserInfo() {
        String[] info = null;
        SharedPreferences pref = getSharedPreferences("user_info",
                Context.MODE_PRIVATE);
        try {
            // Both values are decrypted inside one array initializer. If either throws, info stays
            // null rather than holding a partial pair.
            info = new String[]{
                    CryptoUtil.decrypt(pref.getString("username", ""), "username"),
                    CryptoUtil.decrypt(pref.getString("password", ""), "password")};
        } catch (Exception oe) {
            oe.printStackTrace();
        }
        return info;
    }

    public void onCreate() {
        super.onCreate();
        // Runs after the framework's onCreate, so the application context used by initApp is
        // available.
        initApp();
    }

    public void onTerminate() {
        super.onTerminate();
    }

    /**
     * 获取当前版本号
     *
     * @return
     */
    public int getVersionCode() {
        // Stays 0 if the package lookup throws. isFirstRunForVersion and clearVersionFlag would
        // then both use the key "version0".
        int versionCode = 0;
        try {
            versionCode = getApplicationContext().getPackageManager()
                    .getPackageInfo(getApplicationContext().getPackageName(), 0).versionCode;
        } catch (Exception e) {

        }
        return versionCode;
    }

    /**
     * 获取当前版本名
     *
     * @return
     */
    public String getVersionName() {
        // Stays the empty string if the package lookup throws.
        String versionName = "";
        try {
            versionName = getApplicationContext().getPackageManager()
                    .getPackageInfo(getApplicationContext().getPackageName(), 0).versionName;
        } catch (Exception e) {

        }
        return versionName;
    }

    /**
     * 结束Activities
     */
    public void finishActivities() {
        // Same loop as exitApp but without System.exit, so the process keeps running.
        if (activities != null) {
            for (int i = 0; i < activities.size(); i++) {
                Activity temp = activities.get(i);
                if (temp != null) {
                    temp.finish();
                }
            }
        }
    }

    /**
     * Created when the App object is constructed and given this App. It receives the delayed
     * message posted by handleBackPress.
     */
    Handler exitHandler = new AppFlagHandler(this);

    /**
     * 处理返回键，退出应用程序
     */
    public void handleBackPress() {
        // Two-press exit. The first press sets exitPending, shows the click_out toast and posts
        // message 0 with a 2000 ms delay. A press while exitPending is still true stops the three
        // services and exits.
        if (!exitPending) {
            exitPending = true;
            Toast.makeText(this.getApplicationContext(),
                    R.string.click_out, Toast.LENGTH_SHORT).show();
            if (exitHandler != null) {
                exitHandler.sendEmptyMessageDelayed(0, 2000);
            }
        } else {
            stopService(new Intent(this, PushMessageService.class));
            stopService(new Intent(this, PushMessageNumService.class));
            stopService(new Intent(this, CheckUpdateService.class));
            App.getInstance().exitApp();
        }

    }
}
