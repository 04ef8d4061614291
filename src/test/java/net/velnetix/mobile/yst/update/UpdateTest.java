package net.velnetix.mobile.yst.update;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

import net.velnetix.mobile.yst.App;
import net.velnetix.mobile.yst.DeviceShadows;
import net.velnetix.mobile.yst.MainActivity;
import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.TestSupport;
import net.velnetix.mobile.yst.activity.Setting_Activity;
import net.velnetix.mobile.yst.activity.Update_Activity;
import net.velnetix.mobile.yst.widget.ConfirmDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

/** New versions: the automatic check with its badge, dialog and download, and the manual check. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {DeviceShadows.SystemInfoShadow.class, UpdateTest.NoRootShadow.class},
        instrumentedPackages = {"net.velnetix.mobile.yst.util", "net.velnetix.mobile.yst.update"})
public class UpdateTest {
    private static final String APK = "stand-in package for version 1.1";
    private App app;

    /** The device has no root: `su` fails, as on an ordinary phone. */
    @Implements(UpdateManager.class)
    public static class NoRootShadow {
        @Implementation
        public static int suCommandLine(String command) {
            return 1;
        }
    }

    @Before
    public void setUp() throws Exception {
        TestSupport.freshServer();
        app = (App) RuntimeEnvironment.getApplication();
        app.clearVersionFlag();
        // A fresh run: no update seen yet, no update manager bound to an earlier test's screen.
        for (Field f : new Field[] {MainActivity.class.getDeclaredField("updateBean"), UpdateManager.class.getDeclaredField("instance")}) {
            f.setAccessible(true);
            f.set(null, null);
        }
        // The phone has a mounted SD card with free space.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 1000, 1000);
    }

    private Intent nextService(Class<?> type) {
        Intent intent;
        do {
            intent = shadowOf(app).getNextStartedService();
        } while (intent != null && !type.getName().equals(intent.getComponent().getClassName()));
        assertNotNull(type.getSimpleName(), intent);
        return intent;
    }

    private Intent waitForInstall() {
        TestSupport.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        return install;
    }

    @Test
    public void newVersionIsFoundShownDownloadedAndInstalled() throws Exception {
        MainActivity main = TestSupport.launch();
        Robolectric.buildService(CheckUpdateService.class, nextService(CheckUpdateService.class)).create().startCommand(0, 1);
        TestSupport.waitFor(() -> MainActivity.getUpdateBean() != null);
        TextView badge = main.findViewById(R.id.hot_right_txt);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("1", badge.getText().toString());

        main.findViewById(R.id.btn_right).performClick();
        Setting_Activity settings = TestSupport.next(main, Setting_Activity.class);
        settings.findViewById(R.id.set_update).performClick();
        assertEquals(View.GONE, settings.findViewById(R.id.hot_update_txt).getVisibility());
        Dialog dialog = ShadowDialog.getLatestDialog();
        String shown = TestSupport.texts(dialog.getWindow().getDecorView());
        assertTrue(shown, shown.contains("当前版本1.1") && shown.contains("新增预约办税时段提醒"));
        assertFalse(shown, shown.contains(app.getString(R.string.yst_version_update))); // not "no update"
        dialog.findViewById(R.id.yes).performClick();
        assertFalse(dialog.isShowing());

        Robolectric.buildService(UpdateService.class, nextService(UpdateService.class)).create().startCommand(0, 1);
        File apk = new File(waitForInstall().getData().getPath());
        assertEquals(app.getString(R.string.app_name) + ".apk", apk.getName());
        assertEquals(APK, new String(Files.readAllBytes(apk.toPath()), "UTF-8"));
    }

    @Test
    public void aServerVersionEqualInValueOffersNoUpdate() {
        TestSupport.server().table("version").get(0).put("APP_BBH", app.getVersionName() + ".0"); // 1.0.0 for the app's 1.0
        UpdadeBean[] offered = { null };
        UpdateManager.getInstance(app).checkUpdate(u -> offered[0] = u,
                net.velnetix.mobile.yst.api.TaxServiceApi.queryKhdbb(), app.getVersionName());
        assertNull(offered[0]);
    }

    @Test
    public void manualCheckOffersTheNewVersionAndInstallsIt() throws Exception {
        Update_Activity screen = Robolectric.buildActivity(Update_Activity.class).setup().get();
        screen.findViewById(R.id.btnUpdate).performClick();
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(TestSupport.texts(confirm.getWindow().getDecorView()).contains("有新版本啦！"));
        confirm.findViewById(R.id.yes).performClick();
        assertEquals("正在下载中", ShadowToast.getTextOfLatestToast());
        File apk = new File(waitForInstall().getData().getPath());
        assertTrue(apk.getName().endsWith(".apk"));
        assertEquals(APK, new String(Files.readAllBytes(apk.toPath()), "UTF-8"));
    }

    @Test
    public void manualCheckOnTheSameVersionSaysSo() {
        TestSupport.server().table("version").get(0).put("APP_BBH", app.getVersionName());
        Update_Activity screen = Robolectric.buildActivity(Update_Activity.class).setup().get();
        screen.findViewById(R.id.btnUpdate).performClick();
        assertEquals("当前已经是最新版本！", TestSupport.waitForToast());
    }
}
