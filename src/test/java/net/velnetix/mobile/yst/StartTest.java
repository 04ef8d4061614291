package net.velnetix.mobile.yst;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.Button;

import java.time.Duration;

import net.velnetix.mobile.yst.activity.LoadingActivity;
import net.velnetix.mobile.yst.activity.LoginDriver;
import net.velnetix.mobile.yst.activity.Setting_Activity;
import net.velnetix.mobile.yst.fragment.HomeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The start: launcher to main screen, log in, log out, push binding, back press. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceShadows.SystemInfoShadow.class, instrumentedPackages = "net.velnetix.mobile.yst.util")
public class StartTest {
    private App app;

    @Before
    public void setUp() {
        TestSupport.freshServer();
        app = (App) RuntimeEnvironment.getApplication();
        app.clearVersionFlag();
    }

    @Test
    public void launcherOpensMainScreenLoggedOut() {
        MainActivity main = TestSupport.launch();
        String screen = TestSupport.texts(main.getWindow().getDecorView());
        assertTrue(screen, screen.contains("请登录"));
        assertNotNull(main.findViewById(R.id.radio_home));
        assertNotNull(main.findViewById(R.id.radio_handle));
    }

    @Test
    public void savedCredentialsLogInAgainAtStart() {
        app.saveUserInfo(LoginDriver.ID, LoginDriver.PASSWORD);
        MainActivity main = TestSupport.launch();
        assertEquals(LoginDriver.ID, app.getUserNsid());
        assertNotNull(app.getLoginListBean());
        assertNotNull(app.getTreeListBean());
        assertTrue(TestSupport.texts(main.getWindow().getDecorView()).contains("欢迎您:"));
    }

    @Test
    public void loginFromHomeScreenSavesTheUser() {
        MainActivity main = TestSupport.launch();
        HomeFragment.loginButton.performClick();
        LoadingActivity screen = TestSupport.next(main, LoadingActivity.class);
        LoginDriver.submit(screen, LoginDriver.ID, LoginDriver.PASSWORD);
        TestSupport.waitFor(() -> app.getUserBean() != null);
        assertEquals(LoginDriver.ID, app.getUserBean().getNSRSBH());
        assertNotNull(app.getLoginListBean());
        assertNotNull(app.getTreeListBean());
        assertEquals(LoginDriver.PASSWORD, app.getUserInfo()[1]);
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(PushMessageService.class.getName(), service.getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void loginChecksItsInputAndReportsAWrongPassword() {
        LoadingActivity screen = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        LoginDriver.submit(screen, "", LoginDriver.PASSWORD);
        assertEquals("纳税人识别号不能为空!", ShadowToast.getTextOfLatestToast());
        LoginDriver.submit(screen, LoginDriver.ID, "");
        assertEquals("密码不能为空!", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        LoginDriver.submit(screen, LoginDriver.ID, "wrong1");
        String message = TestSupport.waitForToast();
        assertNull(app.getUserBean());
        assertFalse(screen.isFinishing());
        assertTrue(message, message.length() > 0);
    }

    @Test
    public void logoutClearsTheSavedUser() {
        LoginDriver.logIn();
        Setting_Activity settings = Robolectric.buildActivity(Setting_Activity.class).setup().get();
        Button out = settings.findViewById(R.id.btn_out);
        out.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(app.getUserBean());
        assertNull(app.getLoginListBean());
        assertNull(app.getTreeListBean());
        TestSupport.waitFor(settings::isFinishing);

        Setting_Activity again = Robolectric.buildActivity(Setting_Activity.class).setup().get();
        again.findViewById(R.id.btn_out).performClick();
        assertEquals(again.getString(R.string.yst_not_logged_in), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pushBindingSavesTheChannelAndRegistersTheDevice() {
        LoginDriver.logIn();
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        String channel = app.getChannelId();
        assertNotEquals("0", channel);
        Intent start;
        do {
            start = shadowOf(app).getNextStartedService();
        } while (start != null && !PushMessageService.class.getName().equals(start.getComponent().getClassName()));
        assertNotNull(start);
        ShadowToast.reset();
        Robolectric.buildService(PushMessageService.class, start).create().startCommand(0, 1);
        TestSupport.waitFor(() -> deviceOf(LoginDriver.ID) != null);
        assertEquals(channel, deviceOf(LoginDriver.ID));
    }

    private static String deviceOf(String nsrsbh) {
        for (java.util.Map<String, Object> row : TestSupport.server().table("devices")) {
            if (nsrsbh.equals(row.get("nsrsbh"))) {
                return String.valueOf(row.get("channelId"));
            }
        }
        return null;
    }

    @Test
    public void firstBackPressOnlyArmsTheExit() {
        MainActivity main = TestSupport.launch();
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(main.getString(R.string.click_out), ShadowToast.getTextOfLatestToast());
        assertTrue(app.exitPending);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertFalse(app.exitPending);
    }
}
