package net.velnetix.mobile.yst.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dance.ptrlib.PTRListView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

import net.velnetix.mobile.yst.DeviceShadows;
import net.velnetix.mobile.yst.MainActivity;
import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.TestSupport;
import net.velnetix.mobile.yst.bean.GuideNodeBeanList.GuideNodeBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Notices, laws, policy interpretations, hot questions, tax guide, registration info. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceShadows.SystemInfoShadow.class, instrumentedPackages = "net.velnetix.mobile.yst.util")
public class InfoScreensTest {

    @Before
    public void setUp() {
        TestSupport.freshServer();
    }

    /** Main screen, tab, row: the screen the row opens. */
    static <T extends Activity> T open(int tab, int row, Class<T> screen) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(tab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(row).performClick();
        return TestSupport.next(main, screen);
    }

    static ListView list(Activity screen) {
        return ((PTRListView) screen.findViewById(R.id.ptr_listview)).getRefreshableView();
    }

    /** Waits for the list to hold n rows below its loading header and returns their texts. */
    static String rows(Activity screen, int n) {
        ListView list = list(screen);
        int h = list.getHeaderViewsCount();
        TestSupport.waitFor(() -> list.getCount() - h == n);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < n; i++) {
            out.append(TestSupport.texts(list.getAdapter().getView(i + h, null, list)));
        }
        return out.toString();
    }

    static int count(Activity screen) {
        return list(screen).getCount() - list(screen).getHeaderViewsCount();
    }

    /** Taps data row i (the loading header holds list position 0). */
    static void tap(Activity screen, int i) {
        ListView list = list(screen);
        int p = i + list.getHeaderViewsCount();
        list.performItemClick(list.getAdapter().getView(p, null, list), p, p);
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static String html(Activity screen) {
        WebView web = screen.findViewById(R.id.webView);
        TestSupport.waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        return shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    static void pull(PTRListView view, float dy) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 300, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 300 + dy, 0));
    }

    @Test
    public void announcementsPageAndOpenTheNotice() {
        AnnouncementActivity screen = open(R.id.radio_server, R.id.notice, AnnouncementActivity.class);
        String shown = rows(screen, 3);
        assertTrue(shown, shown.startsWith("关于开展纳税信用评价工作的公告"));
        // pulling up asks for page 2, which is empty: the rows stay
        pull(screen.refreshListView, -400);
        TestSupport.waitFor(() -> screen.startPage == 2);
        assertEquals(3, count(screen));
        pull(screen.refreshListView, 400);
        TestSupport.waitFor(() -> screen.startPage == 1);
        assertEquals(3, count(screen));

        tap(screen, 1);
        InterpretationDetailsActivity detail = TestSupport.next(screen, InterpretationDetailsActivity.class);
        assertEquals("办税服务厅春节期间安排的公告", text(detail, R.id.title_txt));
        assertTrue(text(detail, R.id.time_txt).startsWith("发布日期："));
        assertTrue(html(detail).contains("春节期间办税服务厅暂停对外办公"));
    }

    @Test
    public void lawsByCategoryAndByKeyword() {
        TaxCodeActivity entry = open(R.id.radio_query, R.id.tax_regulations, TaxCodeActivity.class);
        View search = entry.findViewById(R.id.search);
        ((EditText) entry.findViewById(R.id.edit)).setText("发票");
        assertEquals(View.VISIBLE, search.getVisibility());
        search.performClick();
        CodeListActivity found = TestSupport.next(entry, CodeListActivity.class);
        assertTrue(rows(found, 1).contains("发票管理办法"));

        ((EditText) entry.findViewById(R.id.edit)).setText("");
        assertEquals(View.GONE, search.getVisibility());
        entry.findViewById(R.id.tax1).performClick();
        CodeListActivity category = TestSupport.next(entry, CodeListActivity.class);
        assertEquals(View.GONE, category.findViewById(R.id.search).getVisibility());
        assertTrue(rows(category, 2).contains("税收征收管理法实施细则"));
        tap(category, 0);
        TaxCodeDetailsActivity detail = TestSupport.next(category, TaxCodeDetailsActivity.class);
        assertTrue(html(detail).contains("第一条 为了加强税收征收管理"));
        assertEquals("中华人民共和国税收征收管理法（示例摘录）", text(detail, R.id.title_txt));
        assertEquals("主席令第49号   2015-04-24", text(detail, R.id.time_txt));
    }

    @Test
    public void policyInterpretationsShowSearchAndOpen() {
        ZhengCeJiedu_Activity screen = open(R.id.radio_query, R.id.policy_interpretation, ZhengCeJiedu_Activity.class);
        rows(screen, 3);
        EditText edit = screen.findViewById(R.id.edit);
        edit.setText("小微");
        screen.findViewById(R.id.search).performClick();
        assertTrue(rows(screen, 1).contains("小微企业增值税优惠政策解读"));
        screen.findViewById(R.id.ser_del).performClick();
        assertEquals(screen.getString(R.string.qcpolicy), edit.getHint().toString());
        rows(screen, 3);
        tap(screen, 2);
        InterpretationDetailsActivity detail = TestSupport.next(screen, InterpretationDetailsActivity.class);
        assertEquals("增值税专用发票管理办法解读", text(detail, R.id.title_txt));
        assertTrue(html(detail).contains("最高开票限额"));
    }

    @Test
    public void hotQuestionsSearchAndOpen() {
        ReDianWenTi_Activity screen = open(R.id.radio_query, R.id.hotspot_issues, ReDianWenTi_Activity.class);
        assertTrue(rows(screen, 3).contains("发票丢失怎么办？"));
        ((EditText) screen.findViewById(R.id.edit)).setText("发票");
        screen.findViewById(R.id.search).performClick();
        rows(screen, 1);
        tap(screen, 0);
        InterpretationDetailsActivity detail = TestSupport.next(screen, InterpretationDetailsActivity.class);
        assertEquals(screen.getString(R.string.yst_hotspot_issues), text(detail, R.id.txt_title));
        assertTrue(html(detail).contains("书面报告税务机关"));
    }

    @Test
    public void taxGuideByCategoryAndBySearch() {
        TaxGuideActivity entry = open(R.id.radio_query, R.id.tax_guide, TaxGuideActivity.class);
        assertTrue(rows(entry, 3).contains("发票办理"));
        tap(entry, 2);
        GuideListActivity byNode = TestSupport.next(entry, GuideListActivity.class);
        assertEquals("发票办理", text(byNode, R.id.txt_title));
        assertTrue(rows(byNode, 2).contains("发票验旧"));
        tap(byNode, 0);
        TaxGuideDetailsActivity detail = TestSupport.next(byNode, TaxGuideDetailsActivity.class);
        assertTrue(html(detail).contains("发票领用簿"));
        assertEquals("发票领用", text(detail, R.id.title_txt));
        assertEquals("生效时间：2016-01-01   发布时间：2015-12-23   提交处室:征收管理科", text(detail, R.id.time_txt));

        ((EditText) entry.findViewById(R.id.edit)).setText("登记");
        entry.findViewById(R.id.search).performClick();
        GuideListActivity bySearch = TestSupport.next(entry, GuideListActivity.class);
        assertTrue(rows(bySearch, 1).contains("变更税务登记"));
    }

    @Test
    public void taxGuideNodesSerialize() throws Exception {
        TaxGuideActivity entry = open(R.id.radio_query, R.id.tax_guide, TaxGuideActivity.class);
        rows(entry, 3);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        new ObjectOutputStream(bytes).writeObject(entry.guideNodes);
        ArrayList<?> copy = (ArrayList<?>) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertEquals(entry.guideNodes.get(2).getCLASS_NAME(), ((GuideNodeBean) copy.get(2)).getCLASS_NAME());
    }

    @Test
    public void offlineTheListOnlyToasts() {
        ConnectivityManager net = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(net).setActiveNetworkInfo(null);
        ZhengCeJiedu_Activity screen = Robolectric.buildActivity(ZhengCeJiedu_Activity.class).setup().get();
        assertEquals(screen.getString(R.string.check_your_net), ShadowToast.getTextOfLatestToast());
        assertEquals(0, count(screen));
        assertNull(screen.loadingDialog);
    }

    @Test
    public void registeredInformationNeedsLoginThenShows() {
        open(R.id.radio_handle, R.id.basic_information, LoadingActivity.class);
        LoginDriver.logIn();
        BasicMessageActivity screen = open(R.id.radio_handle, R.id.basic_information, BasicMessageActivity.class);
        TestSupport.waitFor(() -> text(screen, R.id.basic_message_txt1).length() > 0);
        assertEquals(LoginDriver.ID, text(screen, R.id.basic_message_txt1));
        assertEquals("示例便利店（个体）", text(screen, R.id.basic_message_txt2));
        assertEquals("50万元", text(screen, R.id.basic_message_txt8));
        assertEquals("李会计", text(screen, R.id.basic_message_txt15));
        assertEquals("私营有限责任公司", text(screen, R.id.basic_message_txt22));
        assertSame(screen.basicMessage, OnlineApplicationActivity.selectedBean);
    }
}
