package net.velnetix.mobile.yst.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.android.pushservice.PushManager;

import java.time.Duration;
import java.util.Collections;

import net.velnetix.mobile.yst.App;
import net.velnetix.mobile.yst.DeviceShadows;
import net.velnetix.mobile.yst.MainActivity;
import net.velnetix.mobile.yst.PushMessageNumService;
import net.velnetix.mobile.yst.PushMessageService;
import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.TestSupport;
import net.velnetix.mobile.yst.WelcomeActivity;
import net.velnetix.mobile.yst.widget.EquipmentOfflineDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Push notices: binding, unread counts, the notice lists and details, forced logout. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceShadows.SystemInfoShadow.class, instrumentedPackages = "net.velnetix.mobile.yst.util")
public class PushNoticeTest {
    private App app;

    @Before
    public void setUp() {
        TestSupport.freshServer();
        app = (App) RuntimeEnvironment.getApplication();
        app.clearVersionFlag();
        PushMessageNumService.totalCount = "0";
    }

    /** Sends a broadcast as the push service would and lets the receiver run. */
    private void deliver(String action, String... extras) {
        Intent intent = new Intent(action).setPackage(app.getPackageName());
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        app.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the last started instance of the service, skipping others; false if none was started. */
    private boolean runService(Class<?> service) {
        Intent found = null;
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null;) {
            if (service.getName().equals(i.getComponent().getClassName())) {
                found = i;
            }
        }
        if (found == null) {
            return false;
        }
        Robolectric.buildService((Class) service, found).create().startCommand(0, 1);
        return true;
    }

    private static void pull(View view, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, toY, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private static String row(ListView list, int index) {
        return TestSupport.texts(list.getAdapter().getView(index + 1, null, list));
    }

    private static boolean dot(ListView list, int index) {
        return list.getAdapter().getView(index + 1, null, list).findViewById(R.id.upcoming_layout)
                .getVisibility() == View.VISIBLE;
    }

    private PushMessageListActivity openList(String busType) {
        return Robolectric.buildActivity(PushMessageListActivity.class,
                new Intent(app, PushMessageListActivity.class).putExtra("busType", busType)).setup().get();
    }

    @Test
    public void bindSavesChannelAndAFailedRegistrationToasts() {
        app.saveUserInfo("410199999999999", "abc123");
        deliver(PushManager.ACTION_RECEIVE, "method", "bind", "channel_id", "8123", "appid", "1", "user_id", "2");
        assertEquals("8123", app.getChannelId());
        assertEquals("ok", android.preference.PreferenceManager.getDefaultSharedPreferences(app)
                .getString("bind_flag", null));
        assertTrue(runService(PushMessageService.class));
        assertEquals("注册失败!", TestSupport.waitForToast());
        assertTrue(TestSupport.server().table("devices").isEmpty());
        deliver(PushManager.ACTION_RECEIVE, "method", "bind", "channel_id", "9999");
        assertEquals("8123", app.getChannelId());
        assertFalse(runService(PushMessageService.class));
    }

    @Test
    public void aPushMessageRefreshesUnreadCountsOnMainScreenAndCategories() {
        LoginDriver.logIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView total = main.findViewById(R.id.hot_txt);
        shadowOf(app).clearStartedServices();
        deliver(PushManager.ACTION_MESSAGE, "message", "新消息");
        assertTrue(runService(PushMessageNumService.class));
        TestSupport.waitFor(() -> total.getVisibility() == View.VISIBLE);
        assertEquals("4", total.getText().toString());

        main.findViewById(R.id.btn_left).performClick();
        PushNotificationActivity notices = TestSupport.next(main, PushNotificationActivity.class);
        assertTrue(runService(PushMessageNumService.class));
        TextView upcoming = notices.findViewById(R.id.remind_upcoming);
        TestSupport.waitFor(() -> upcoming.getVisibility() == View.VISIBLE);
        for (int id : new int[] {R.id.daily_prompt, R.id.remind_upcoming, R.id.reminders_prompt, R.id.tax_app_prompt}) {
            assertEquals("1", ((TextView) notices.findViewById(id)).getText().toString());
        }
    }

    @Test
    public void countsThatArriveWithNoScreenOpenAreKept() {
        LoginDriver.logIn();
        Robolectric.buildActivity(MainActivity.class).setup().destroy();
        ShadowToast.reset();
        deliver(PushManager.ACTION_MESSAGE, "message", "新消息");
        assertTrue(runService(PushMessageNumService.class));
        TestSupport.waitFor(() -> ShadowToast.getLatestToast() != null || !"0".equals(PushMessageNumService.totalCount));
        assertEquals("4", PushMessageNumService.totalCount);
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aMessageWhileLoggedOutCannotFetchCounts() {
        Robolectric.buildActivity(MainActivity.class).setup();
        deliver(PushManager.ACTION_MESSAGE, "message", "新消息");
        assertTrue(runService(PushMessageNumService.class));
        assertEquals("获取数据失败!", TestSupport.waitForToast());
        assertEquals("0", PushMessageNumService.totalCount);
    }

    @Test
    public void noticesOfACategoryComeInPagesOfTen() {
        LoadingActivity login = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        LoginDriver.submit(login, "410100000000003", "test888");
        TestSupport.waitFor(() -> app.getUserBean() != null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_left).performClick();
        PushNotificationActivity notices = TestSupport.next(main, PushNotificationActivity.class);
        notices.findViewById(R.id.reminders).performClick();
        PushMessageListActivity list = TestSupport.next(notices, PushMessageListActivity.class);
        assertEquals(list.getString(R.string.yst_cb_push_message),
                ((TextView) list.findViewById(R.id.txt_title)).getText().toString());
        ListView rows = list.refreshListView.getRefreshableView();
        TestSupport.waitFor(() -> list.items.size() == 10);
        assertTrue(row(rows, 0), row(rows, 0).startsWith("税款缴纳提醒(1)\n推送日期:"));
        assertTrue(dot(rows, 0));

        rows.setSelection(rows.getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        pull(list.refreshListView, 300, 50);
        TestSupport.waitFor(() -> list.items.size() == 11);
        assertTrue(row(rows, 10).startsWith("税款缴纳提醒(11)"));

        rows.scrollListBy(-rows.getHeight());
        shadowOf(Looper.getMainLooper()).idle();
        pull(list.refreshListView, 50, 300);
        TestSupport.waitFor(() -> list.items.size() == 10);
        assertEquals(View.GONE, list.findViewById(R.id.no_data).getVisibility());

        notices.findViewById(R.id.upcoming).performClick();
        PushMessageListActivity empty = TestSupport.next(notices, PushMessageListActivity.class);
        TestSupport.waitFor(() -> empty.findViewById(R.id.no_data).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, empty.refreshListView.getVisibility());
    }

    @Test
    public void readingANoticeMarksItReadAndClearsItsDot() {
        LoginDriver.logIn();
        PushMessageListActivity list = openList("12");
        ListView rows = list.refreshListView.getRefreshableView();
        TestSupport.waitFor(() -> list.items.size() == 1);
        assertTrue(dot(rows, 0));
        rows.performItemClick(null, 1, 1);
        PushMessageDetailActivity detail = TestSupport.next(list, PushMessageDetailActivity.class);
        TextView title = detail.findViewById(R.id.title_txt);
        TestSupport.waitFor(() -> title.getText().length() > 0);
        assertEquals("您有一笔税款尚未缴纳", title.getText().toString());
        assertTrue(shadowOf((WebView) detail.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data
                .contains("请及时缴纳税款"));
        detail.findViewById(R.id.btn_left).performClick();
        shadowOf(list).receiveResult(new Intent(list, PushMessageDetailActivity.class),
                shadowOf(detail).getResultCode(), null);
        assertFalse(dot(rows, 0));

        PushMessageListActivity again = openList("12");
        TestSupport.waitFor(() -> again.items.size() == 1);
        assertFalse(dot(again.refreshListView.getRefreshableView(), 0));
    }

    @Test
    public void aClickedNotificationOpensItsNoticeAndGoesHomeWhenAlone() {
        deliver(PushManager.ACTION_NOTIFICATION_CLICK, "title", "停电通知", "description", "<p>明日停电</p>",
                "custom_content", "{\"TZXX_DM\":\"1001\"}");
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        PushMessageDetailsActivity details = Robolectric.buildActivity(PushMessageDetailsActivity.class, opened)
                .setup().get();
        assertEquals("停电通知", ((TextView) details.findViewById(R.id.title_txt)).getText().toString());
        assertEquals("<p>明日停电</p>",
                shadowOf((WebView) details.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data);

        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(app, PushMessageDetailsActivity.class);
        task.numActivities = 1;
        shadowOf((ActivityManager) app.getSystemService(ActivityManager.class)).setTasks(Collections.singletonList(task));
        details.findViewById(R.id.btn_left).performClick();
        assertEquals(WelcomeActivity.class.getName(),
                shadowOf(details).getNextStartedActivity().getComponent().getClassName());
        assertTrue(details.isFinishing());

        deliver(PushManager.ACTION_NOTIFICATION_CLICK, "title", "t", "description", "d", "custom_content", "{\"TZXX_DM\":\"M001\"}");
        PushMessageDetailsActivity fetched = Robolectric.buildActivity(PushMessageDetailsActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        TextView title = fetched.findViewById(R.id.title_txt);
        TestSupport.waitFor(() -> title.getText().length() > 0);
        assertEquals("关于办税服务厅调整办公时间的通知", title.getText().toString());
    }

    @Test
    public void aNotificationWithBadCustomContentFindsNoNotice() {
        deliver(PushManager.ACTION_NOTIFICATION_CLICK, "title", "t", "description", "d", "custom_content", "{bad");
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals("", opened.getStringExtra("TZXX_DM"));
        Robolectric.buildActivity(PushMessageDetailsActivity.class, opened).setup();
        assertEquals("请求错误,请重新请求!", TestSupport.waitForToast());
    }

    @Test
    public void signingInElsewhereLogsThisDeviceOut() {
        LoginDriver.logIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        deliver(PushManager.ACTION_MESSAGE, "message", "SBXX");
        assertNull(app.getUserBean());
        assertNull(app.getLoginListBean());
        assertEquals("", app.getUserInfo()[0]);
        assertEquals("", app.getUserNsid());
        assertTrue(TestSupport.texts(main.getWindow().getDecorView()).contains("请登录"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof EquipmentOfflineDialog);
        String shown = TestSupport.texts(dialog.getWindow().getDecorView());
        assertTrue(shown, shown.contains("设备下线提醒") && shown.contains("您的账号已在其他设备登录"));
        dialog.findViewById(R.id.yes).performClick();
        assertFalse(dialog.isShowing());
    }
}
