package net.velnetix.mobile.yst.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.dance.ptrlib.PTRListView;

import net.velnetix.mobile.yst.App;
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

/** The service tab's lookups: my declarations, related applications, invoice kinds. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceShadows.SystemInfoShadow.class, instrumentedPackages = "net.velnetix.mobile.yst.util")
public class DeclarationQueryTest {

    @Before
    public void setUp() {
        TestSupport.freshServer();
        ((App) RuntimeEnvironment.getApplication()).clearVersionFlag();
    }

    /** Taps 查询 on a tab and returns the rows shown once the answer is in. */
    static String search(Declaration_information_queryActivity screen, int tab) {
        screen.findViewById(tab == 0 ? R.id.tv_guid1 : R.id.tv_guid2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.support.v4.view.ViewPager pager = screen.findViewById(R.id.viewpager);
        View page = ((MyFragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView();
        ShadowToast.reset();
        page.findViewById(R.id.btn_search).performClick();
        ListView list = ((PTRListView) page.findViewById(R.id.ptr_listview)).getRefreshableView();
        TestSupport.waitFor(() -> DeclarationTest.rows(list).getCount() > 0 || ShadowToast.getLatestToast() != null);
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < DeclarationTest.rows(list).getCount(); i++) {
            rows.append(TestSupport.texts(DeclarationTest.rows(list).getView(i, null, list)));
        }
        return rows.toString();
    }

    @Test
    public void myDeclarationsByFilingDateAndByPeriod() {
        MainActivity main = DeclarationTest.serviceTab("410100000000002", "111111");
        main.findViewById(R.id.declaration_information).performClick();
        Declaration_information_queryActivity screen = TestSupport.next(main, Declaration_information_queryActivity.class);
        assertEquals("", search(screen, 0));
        assertEquals("没有申报记录", ShadowToast.getTextOfLatestToast());
        // declare this period's return, then both tabs find it
        main.findViewById(R.id.tax_declaration).performClick();
        Intent form = DeclarationTest.started(main);
        ValueAddedTaxTable_Activity vat = Robolectric.buildActivity(ValueAddedTaxTable_Activity.class, form).setup().get();
        TestSupport.waitFor(() -> vat.messageList != null && !vat.loadingDialog.isShowing());
        vat.thisTermFragment.getView().findViewById(R.id.report).performClick();
        TestSupport.waitFor(() -> vat.deductionState == 2);
        String filed = TestSupport.server().table("filings").get(0).get("SBRQ") + "\n";
        for (int tab = 0; tab < 2; tab++) {
            String rows = search(screen, tab);
            assertTrue(rows, rows.contains("申报成功") && rows.contains(filed) && rows.contains(vat.messageList.getSSSQ_Q() + "至"));
        }
    }

    @Test
    public void leavingBeforeTheAnswerArrivesDoesNotCrash() {
        MainActivity main = DeclarationTest.serviceTab("410100000000002", "111111");
        main.findViewById(R.id.declaration_information).performClick();
        org.robolectric.android.controller.ActivityController<Declaration_information_queryActivity> screen = Robolectric
                .buildActivity(Declaration_information_queryActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        android.support.v4.view.ViewPager pager = screen.get().findViewById(R.id.viewpager);
        ((MyFragmentPagerAdapter) pager.getAdapter()).getItem(0).getView().findViewById(R.id.btn_search).performClick();
        android.app.Dialog loading = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        screen.pause().stop().destroy();
        TestSupport.waitFor(() -> !loading.isShowing()); // the empty answer is in
    }

    /** Drags the list by dy pixels, as a finger pulling it from its start (dy > 0) or its end. */
    static void pull(PTRListView list, float dy) {
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 10, 300, 0));
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 50, android.view.MotionEvent.ACTION_UP, 10, 300 + dy, 0));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
    }

    /** Logs in, taps 涉税申请 and waits for its two rows. */
    static Related_ApplicationActivity relatedApplications() {
        MainActivity main = DeclarationTest.serviceTab("410100000000001", "abc123");
        main.findViewById(R.id.tax_application).performClick();
        Related_ApplicationActivity screen = TestSupport.next(main, Related_ApplicationActivity.class);
        TestSupport.waitFor(() -> screen.items.size() == 2);
        return screen;
    }

    @Test
    public void relatedApplicationsPageAndRefresh() {
        Related_ApplicationActivity screen = relatedApplications();
        String rows = TestSupport.texts(screen.refreshListView);
        assertTrue(rows, rows.contains("联系方式变更") && rows.contains("发票验旧"));
        // the next page is empty and keeps the rows; a pull from the start reloads page 1
        pull(screen.refreshListView, -300);
        TestSupport.waitFor(() -> screen.pageNumber == 2 && !screen.refreshListView.isRefreshing());
        assertEquals(2, screen.items.size());
        pull(screen.refreshListView, 300);
        TestSupport.waitFor(() -> screen.pageNumber == 1 && !screen.refreshListView.isRefreshing());
        assertEquals(2, screen.items.size());
    }

    @Test
    public void relatedApplicationRowOpensItsProgress() {
        Related_ApplicationActivity screen = relatedApplications();
        screen.refreshListView.getRefreshableView().performItemClick(null, 1, 1);
        Change_progressActivity progress = TestSupport.next(screen, Change_progressActivity.class);
        assertEquals(screen.items.get(0).getYW_MC(), ((android.widget.TextView) progress.findViewById(R.id.txt_title)).getText().toString());
        TestSupport.waitFor(() -> progress.adapter.getCount() > 0);
        String start = TestSupport.texts(progress.adapter.getView(progress.adapter.getCount() - 1, null, null));
        assertTrue(start, start.contains(screen.items.get(0).getINSTANCE_ID()));
    }

    @Test
    public void invoiceKindsList() {
        MainActivity main = DeclarationTest.serviceTab("410100000000001", "abc123");
        main.findViewById(R.id.quasi_invoice).performClick();
        Iovice_Activity screen = TestSupport.next(main, Iovice_Activity.class);
        TestSupport.waitFor(() -> screen.ioviceList.size() == 2);
        String rows = TestSupport.texts(screen.listView);
        assertTrue(rows, rows.contains("通用定额发票（拾元）") && rows.contains("通用定额发票（伍拾元）"));
    }
}
