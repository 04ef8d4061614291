package net.velnetix.mobile.yst.locus;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import net.velnetix.mobile.yst.App;
import net.velnetix.mobile.yst.DeviceShadows;
import net.velnetix.mobile.yst.MainActivity;
import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.TestSupport;
import net.velnetix.mobile.yst.WelcomeActivity;
import net.velnetix.mobile.yst.activity.LoginDriver;
import net.velnetix.mobile.yst.activity.PassWord_Activity;
import net.velnetix.mobile.yst.activity.Setting_Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The gesture lock: turn on, unlock at start, turn off, change, forget. Patterns are drawn by touch. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceShadows.SystemInfoShadow.class, instrumentedPackages = "net.velnetix.mobile.yst.util")
public class GestureTest {
    /** Cells are numbered row*3+column. */
    private static final int[] L = {0, 3, 6, 7, 8};
    private static final int[] Z = {0, 1, 2, 4, 6, 7, 8};
    private App app;

    @Before
    public void setUp() {
        TestSupport.freshServer();
        app = (App) RuntimeEnvironment.getApplication();
        app.clearVersionFlag();
    }

    /** Draws a pattern on the screen's lock view with one touch: down, a move over each cell, up. */
    private static void draw(Activity screen, int... cells) {
        View view = screen.findViewById(R.id.gesturepwd_unlock_lockview);
        float w = view.getWidth() / 3f, h = view.getHeight() / 3f;
        for (int i = 0; i <= cells.length; i++) {
            int c = cells[Math.min(i, cells.length - 1)];
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i < cells.length ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP;
            view.dispatchTouchEvent(MotionEvent.obtain(0, i, action, w * (c % 3 + 0.5f), h * (c / 3 + 0.5f), 0));
        }
    }

    private static List<LockPatternView.Cell> cells(int... cells) {
        List<LockPatternView.Cell> list = new ArrayList<LockPatternView.Cell>();
        for (int c : cells) {
            list.add(LockPatternView.Cell.of(c / 3, c % 3));
        }
        return list;
    }

    private static String tip(Activity screen) {
        return ((TextView) screen.findViewById(R.id.gesturepwd_unlock_text)).getText().toString();
    }

    private void lockWith(int... cells) {
        app.getLocusManager().saveLockPattern(cells(cells));
        app.saveIsSetPwd(true);
    }

    private static ActivityController<PassWord_Activity> passwordScreen() {
        Setting_Activity settings = Robolectric.buildActivity(Setting_Activity.class).setup().get();
        settings.findViewById(R.id.set_pic).performClick();
        return Robolectric.buildActivity(PassWord_Activity.class, shadowOf(settings).getNextStartedActivity()).setup();
    }

    @Test
    public void lockIsTurnedOnByDrawingTheSamePatternTwice() {
        LoginDriver.logIn();
        ActivityController<PassWord_Activity> controller = passwordScreen();
        PassWord_Activity screen = controller.get();
        screen.findViewById(R.id.setting_pass).performClick();
        CreateGesturePasswordActivity create = TestSupport.next(screen, CreateGesturePasswordActivity.class);
        draw(create, L);
        assertEquals("请再次绘制解锁图案", tip(create));
        draw(create, L);
        assertTrue(create.isFinishing());
        assertTrue(app.isSetPwd());
        assertTrue(app.getLocusManager().checkPattern(cells(L)));
        controller.pause().stop().restart().start().resume();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.update_pwd).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.forget_pwd).getVisibility());
    }

    @Test
    public void newPatternNeedsFourCellsAndTheSameRepeat() {
        CreateGesturePasswordActivity create = Robolectric.buildActivity(CreateGesturePasswordActivity.class).setup().get();
        draw(create, 0, 1, 2);
        assertEquals("至少连接4个点，请重新绘制", tip(create));
        draw(create, 0, 2, 8);
        assertEquals("请再次绘制解锁图案", tip(create));
        draw(create, L);
        assertEquals("与上次绘制不一致，请重新绘制", tip(create));
        assertSame(create.shakeAnimation, create.tipText.getAnimation());
        assertFalse(app.isSetPwd());
        assertFalse(create.isFinishing());
    }

    private UnlockGesturePasswordActivity startLocked() {
        app.saveUserInfo(LoginDriver.ID, LoginDriver.PASSWORD);
        lockWith(L);
        WelcomeActivity splash = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        TestSupport.waitFor(splash::isFinishing);
        return TestSupport.next(splash, UnlockGesturePasswordActivity.class);
    }

    @Test
    public void rightPatternAtStartOpensTheMainScreen() {
        UnlockGesturePasswordActivity unlock = startLocked();
        draw(unlock, Z);
        assertEquals("密码错误，还可以再输入4次", tip(unlock));
        assertSame(unlock.shakeAnimation, unlock.tipText.getAnimation());
        assertEquals(1, unlock.errorCount);
        draw(unlock, L);
        assertTrue(unlock.isFinishing());
        TestSupport.next(unlock, MainActivity.class);
    }

    @Test
    public void fiveWrongPatternsLockInputForThirtySeconds() {
        UnlockGesturePasswordActivity unlock = startLocked();
        draw(unlock, 0, 1, 2);
        assertEquals("至少连接4个点，请重试", tip(unlock));
        for (int i = 0; i < 5; i++) {
            draw(unlock, Z);
        }
        assertEquals("您已5次输错密码，请30秒后再试", tip(unlock));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        assertTrue(tip(unlock), tip(unlock).endsWith("秒后重试"));
        draw(unlock, L);
        assertFalse(unlock.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals("请绘制手势密码", tip(unlock));
        assertEquals(0, unlock.errorCount);
        draw(unlock, L);
        assertTrue(unlock.isFinishing());
    }

    private CloseGesturePasswordActivity closeScreen() {
        LoginDriver.logIn();
        lockWith(L);
        PassWord_Activity screen = passwordScreen().get();
        screen.findViewById(R.id.setting_pass).performClick();
        return TestSupport.next(screen, CloseGesturePasswordActivity.class);
    }

    @Test
    public void lockIsTurnedOffWithTheOldPattern() {
        CloseGesturePasswordActivity close = closeScreen();
        draw(close, Z);
        assertEquals("密码错误，还可以再输入4次", tip(close));
        assertTrue(app.isSetPwd());
        draw(close, L);
        assertTrue(close.isFinishing());
        assertFalse(app.isSetPwd());
        assertFalse(app.getLocusManager().checkPattern(cells(L)));
    }

    @Test
    public void lockIsTurnedOffWithTheLoginPassword() {
        CloseGesturePasswordActivity close = closeScreen();
        for (String[] entry : new String[][] {{"wrong1", "登录密码错误"}, {LoginDriver.PASSWORD, "手势密码已关闭"}}) {
            close.findViewById(R.id.logn_verification).performClick();
            ViewGroup content = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
            ViewGroup root = (ViewGroup) content.getChildAt(0);
            ((EditText) root.getChildAt(1)).setText(entry[0]);
            ((ViewGroup) root.getChildAt(2)).getChildAt(1).performClick();
            assertEquals(entry[1], ShadowToast.getTextOfLatestToast());
        }
        assertTrue(close.isFinishing());
        assertFalse(app.isSetPwd());
    }

    @Test
    public void patternIsChangedAfterTheOldOne() {
        LoginDriver.logIn();
        lockWith(L);
        PassWord_Activity screen = passwordScreen().get();
        screen.findViewById(R.id.update_pwd).performClick();
        UpdateGesturePasswordActivity update = TestSupport.next(screen, UpdateGesturePasswordActivity.class);
        draw(update, Z);
        assertEquals("原密码错误，请重新绘制", tip(update));
        draw(update, L);
        assertEquals("请绘制新的解锁图案", tip(update));
        draw(update, Z);
        draw(update, Z);
        assertTrue(update.isFinishing());
        assertTrue(app.getLocusManager().checkPattern(cells(Z)));
        assertFalse(app.getLocusManager().checkPattern(cells(L)));
    }

    @Test
    public void forgottenPatternLogsOut() {
        LoginDriver.logIn();
        lockWith(L);
        PassWord_Activity screen = passwordScreen().get();
        screen.findViewById(R.id.forget_pwd).performClick();
        assertFalse(app.isSetPwd());
        assertNull(app.getUserBean());
        assertEquals("", app.getUserInfo()[0]);
        TestSupport.next(screen, MainActivity.class);
        assertTrue(screen.isFinishing());
    }
}
