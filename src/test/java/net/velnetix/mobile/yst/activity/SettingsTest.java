package net.velnetix.mobile.yst.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import net.velnetix.mobile.yst.App;
import net.velnetix.mobile.yst.DeviceShadows;
import net.velnetix.mobile.yst.MainActivity;
import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Settings: initial and login password, feedback, about, taxpayer details, cache, unbind row. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceShadows.SystemInfoShadow.class, instrumentedPackages = "net.velnetix.mobile.yst.util")
public class SettingsTest {
    private App app;

    @Before
    public void setUp() {
        TestSupport.freshServer();
        app = (App) RuntimeEnvironment.getApplication();
        app.clearVersionFlag();
    }

    private static Setting_Activity settings() {
        return Robolectric.buildActivity(Setting_Activity.class).setup().get();
    }

    private static <T extends Activity> T row(Activity screen, int id, Class<T> next) {
        screen.findViewById(id).performClick();
        return TestSupport.next(screen, next);
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String pw(String nsrsbh) {
        for (Map<String, Object> u : TestSupport.server().table("users")) {
            if (nsrsbh.equals(u.get("NSRSBH"))) {
                return (String) u.get("_pw");
            }
        }
        return null;
    }

    private ChangePwdActivity initialLogin() {
        LoadingActivity login = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        LoginDriver.submit(login, "410100000000002", "111111");
        TestSupport.waitFor(login::isFinishing);
        ChangePwdActivity screen = TestSupport.next(login, ChangePwdActivity.class);
        TestSupport.next(login, MainActivity.class);
        return screen;
    }

    @Test
    public void initialPasswordIsReplacedAfterLogin() {
        ChangePwdActivity screen = initialLogin();
        type(screen, R.id.newPwd, "abc789");
        type(screen, R.id.repPwd, "abc789");
        screen.findViewById(R.id.yes).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(TestSupport.texts(confirm.getWindow().getDecorView()).contains("此密码修改会同步修改"));
        confirm.findViewById(R.id.yes).performClick();
        TestSupport.waitFor(screen::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("abc789", pw("410100000000002"));
        assertEquals("abc789", app.getUserInfo()[1]);
    }

    @Test
    public void newPasswordNeedsLettersAndDigitsTwice() {
        ChangePwdActivity screen = initialLogin();
        for (String bad : new String[] {"", "123456", "abcdef", "ab12", "abc_123"}) {
            type(screen, R.id.newPwd, bad);
            type(screen, R.id.repPwd, bad);
            screen.findViewById(R.id.yes).performClick();
            assertEquals(bad, "请输入6位以上的数字和字母的组合密码", ShadowToast.getTextOfLatestToast());
        }
        type(screen, R.id.newPwd, "abc789");
        type(screen, R.id.repPwd, "abc788");
        screen.findViewById(R.id.yes).performClick();
        assertEquals("请确认您两次输入的密码相同", ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.no).performClick();
        assertTrue(screen.isFinishing());
        assertEquals("111111", pw("410100000000002"));
    }

    private PassWord_Activity passwordScreen() {
        LoginDriver.logIn();
        return row(settings(), R.id.set_pic, PassWord_Activity.class);
    }

    @Test
    public void loginPasswordIsChanged() {
        PassWord_Activity screen = passwordScreen();
        screen.findViewById(R.id.revise_pass).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.old_pass).getVisibility());
        type(screen, R.id.eidt_old, LoginDriver.PASSWORD);
        type(screen, R.id.eidt_new, "new456");
        screen.findViewById(R.id.btn_post).performClick();
        TestSupport.waitFor(screen::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("new456", pw(LoginDriver.ID));
        assertEquals("new456", app.getUserInfo()[1]);
    }

    @Test
    public void loginPasswordChangeChecksItsFields() {
        PassWord_Activity screen = passwordScreen();
        screen.findViewById(R.id.btn_post).performClick();
        assertEquals("登录密码不能为空!", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.eidt_old, "wrong1");
        screen.findViewById(R.id.btn_post).performClick();
        assertEquals("新密码不能为空!", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.eidt_new, "new456");
        ShadowToast.reset();
        screen.findViewById(R.id.btn_post).performClick();
        assertEquals("原密码错误", TestSupport.waitForToast());
        assertFalse(screen.isFinishing());
        assertEquals(LoginDriver.PASSWORD, pw(LoginDriver.ID));
    }

    @Test
    public void resetHotlineRowCallsTheHotline() {
        PassWord_Activity screen = passwordScreen();
        screen.findViewById(R.id.resetting_pass).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.help_phone).getVisibility());
        screen.findViewById(R.id.phone_call).performClick();
        Intent call = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4000000000", call.getDataString());
    }

    @Test
    public void feedbackIsSentAndBlankTextRefused() {
        Advice_Activity screen = row(settings(), R.id.set_advice, Advice_Activity.class);
        type(screen, R.id.title_letter, "13900000000");
        type(screen, R.id.detail_edt, "   ");
        screen.findViewById(R.id.btn_submit).performClick();
        assertEquals(screen.getString(R.string.yst_content_is_not_null), ShadowToast.getTextOfLatestToast());
        type(screen, R.id.detail_edt, "希望增加夜间模式");
        ConnectivityManager net = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = net.getActiveNetworkInfo();
        shadowOf(net).setActiveNetworkInfo(null);
        screen.findViewById(R.id.btn_submit).performClick();
        assertEquals(screen.getString(R.string.check_your_net), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        shadowOf(net).setActiveNetworkInfo(online);
        screen.findViewById(R.id.btn_submit).performClick();
        TestSupport.waitFor(screen::isFinishing);
        assertEquals("意见反馈成功!", ShadowToast.getTextOfLatestToast());
        Map<String, Object> kept = TestSupport.server().table("feedback").get(0);
        assertEquals("希望增加夜间模式", kept.get("NR"));
        assertEquals("13900000000", kept.get("FKRDH"));
    }

    @Test
    public void aboutShowsTheVersionFromTheMainScreen() {
        MainActivity main = TestSupport.launch();
        Setting_Activity setting = row(main, R.id.btn_right, Setting_Activity.class);
        assertEquals("当前版本1.0", text(setting, R.id.update_text));
        About_Activity about = row(setting, R.id.set_with, About_Activity.class);
        assertTrue(text(about, R.id.version_txt).endsWith("1.0"));
        about.findViewById(R.id.btn_left).performClick();
        assertTrue(about.isFinishing());
    }

    @Test
    public void taxpayerDetailsNeedALogin() {
        row(settings(), R.id.set_message, LoadingActivity.class);
        LoginDriver.logIn();
        Message_Activity screen = row(settings(), R.id.set_message, Message_Activity.class);
        assertEquals(LoginDriver.ID, text(screen, R.id.txt_number_value));
        assertEquals(app.getUserBean().getCZRY_MC(), text(screen, R.id.txt_controller_value));
    }

    @Test
    public void cacheIsClearedAndASecondClearFindsNothing() throws Exception {
        Files.write(new File(app.getCacheDir(), "page.html").toPath(), new byte[1536]);
        Setting_Activity screen = settings();
        long size = Files.walk(app.getCacheDir().toPath()).filter(Files::isRegularFile).mapToLong(f -> f.toFile().length()).sum();
        String shown = String.format("清除了%.2fK缓存", size / 1024.0);
        TestSupport.waitFor(() -> shown.equals(screen.s));
        screen.findViewById(R.id.set_clear).performClick();
        assertEquals(shown, TestSupport.waitForToast());
        assertFalse(new File(app.getCacheDir(), "page.html").exists());
        TestSupport.waitFor(() -> "当前没有清除的缓存文件".equals(screen.s));
        ShadowToast.reset();
        screen.findViewById(R.id.set_clear).performClick();
        assertEquals("当前没有清除的缓存文件", TestSupport.waitForToast());
    }

    @Test
    public void unbindRowOpensANoticeThatOnlyCloses() {
        Relief_Activity2 screen = row(settings(), R.id.set_relief, Relief_Activity2.class);
        screen.findViewById(R.id.btn_submit).performClick();
        assertTrue(screen.isFinishing());
    }
}
