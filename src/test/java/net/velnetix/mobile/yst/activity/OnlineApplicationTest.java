package net.velnetix.mobile.yst.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Map;

import net.velnetix.mobile.yst.DeviceShadows;
import net.velnetix.mobile.yst.MainActivity;
import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.TestSupport;
import net.velnetix.mobile.yst.adapter.MyFragmentPagerAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Online applications, part 1: the menu, the shared list, registration changes, progress, rating. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceShadows.SystemInfoShadow.class, instrumentedPackages = "net.velnetix.mobile.yst.util")
public class OnlineApplicationTest {
    @Before
    public void setUp() {
        TestSupport.freshServer();
        OnlineApplicationActivity.selectedBean = null;
    }

    /** Logs in, opens the 办事 tab and its 网上申请 row, and waits for the taxpayer data. */
    static OnlineApplicationActivity menu() {
        LoginDriver.logIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.radio_handle).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.online_application).performClick();
        OnlineApplicationActivity menu = TestSupport.next(main, OnlineApplicationActivity.class);
        TestSupport.waitFor(() -> OnlineApplicationActivity.selectedBean != null);
        return menu;
    }

    /** Taps a menu row and opens the screen it starts. */
    static <T extends Activity> T open(Activity from, int id, Class<T> screen) {
        from.findViewById(id).performClick();
        return TestSupport.next(from, screen);
    }

    /** Waits until the list of a screen shows rows, and returns the texts of the first one. */
    static String firstRow(Activity screen) {
        ListView list = ((com.dance.ptrlib.PTRListView) screen.findViewById(R.id.ptr_listview)).getRefreshableView();
        TestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        return TestSupport.texts(list.getAdapter().getView(0, null, list));
    }

    @Test
    public void menuOpensTheSharedListByBusinessCode() {
        OnlineApplicationActivity menu = menu();
        assertEquals(LoginDriver.ID, OnlineApplicationActivity.selectedBean.getNSRSBH());
        Delete_declarationActivity list = open(menu, R.id.old_invoice, Delete_declarationActivity.class);
        assertEquals("发票验旧", ((TextView) list.findViewById(R.id.txt_title)).getText().toString());
        String row = firstRow(list);
        assertTrue(row, row.contains("2016041200102"));
        assertEquals(View.GONE, list.findViewById(R.id.editor_txt).getVisibility());
        list.findViewById(R.id.editor_ver_txt).performClick();
        assertEquals(300, shadowOf(list).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void contactChangeIsSavedAndListed() {
        Change_registrationActivity list = open(menu(), R.id.change_registration, Change_registrationActivity.class);
        assertTrue(firstRow(list).contains("2016031500101"));
        Change_ActivityNew form = open(list, R.id.editor_txt, Change_ActivityNew.class);
        form.findViewById(R.id.send_txt).performClick();
        assertEquals("变更后内容不能为空!", ShadowToast.getTextOfLatestToast());
        form.findViewById(R.id.change_project).performClick();
        ListView items = ((com.dance.ptrlib.PTRListView) shadowOf(RuntimeEnvironment.getApplication())
                .getLatestPopupWindow().getContentView().findViewById(R.id.ptr_listview)).getRefreshableView();
        items.performItemClick(null, 3, 3); // row 0 is the header: 法定代表人移动电话
        assertEquals("13900000001", ((TextView) form.findViewById(R.id.change_prior)).getText().toString());
        ((TextView) form.findViewById(R.id.change_after)).setText("13911112222");
        ShadowToast.reset();
        form.findViewById(R.id.send_txt).performClick();
        assertTrue(TestSupport.waitForToast().startsWith("申请已提交"));
        assertTrue(form.isFinishing());
        Map<String, Object> saved = TestSupport.server().table("apps").get(0);
        assertEquals("034", ((Map<?, ?>) saved.get("_data")).get("XM_DM"));
        assertEquals("13911112222", ((Map<?, ?>) saved.get("_data")).get("BGHZ"));
        list.onResume();
        TestSupport.waitFor(() -> list.adapter.getCount() == 2);
    }
    @Test
    public void instructionsShowConditionsAndAcceptanceNotes() {
        Change_registrationActivity list = open(menu(), R.id.change_registration, Change_registrationActivity.class);
        Change_ActivityNew form = open(list, R.id.editor_txt, Change_ActivityNew.class);
        ChangeRegistration_Activity notes = open(form, R.id.btn_right, ChangeRegistration_Activity.class);
        assertEquals("联系方式变更", ((TextView) notes.findViewById(R.id.txt_title)).getText().toString());
        android.support.v4.view.ViewPager pager = notes.findViewById(R.id.viewpager);
        WebView conditions = ((ButtonFragment) ((MyFragmentPagerAdapter) pager.getAdapter()).getItem(0)).webView;
        WebView acceptance = ((TestFragment) ((MyFragmentPagerAdapter) pager.getAdapter()).getItem(1)).webView;
        TestSupport.waitFor(() -> shadowOf(acceptance).getLastLoadDataWithBaseURL() != null
                && shadowOf(conditions).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(conditions).getLastLoadDataWithBaseURL().data.contains("办理联系方式变更须具备的条件"));
        assertTrue(shadowOf(acceptance).getLastLoadDataWithBaseURL().data.contains("联系方式变更一般受理说明"));
    }
}
