package net.velnetix.mobile.yst.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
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
import org.robolectric.shadows.ShadowDialog;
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
        return menu(LoginDriver.ID, LoginDriver.PASSWORD);
    }

    static OnlineApplicationActivity menu(String id, String password) {
        LoginDriver.submit(Robolectric.buildActivity(LoadingActivity.class).setup().get(), id, password);
        TestSupport.waitFor(() -> net.velnetix.mobile.yst.App.getInstance().getUserBean() != null);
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
        TestSupport.waitFor(() -> list.getAdapter() != null && list.getCount() > list.getHeaderViewsCount());
        return TestSupport.texts(list.getAdapter().getView(list.getHeaderViewsCount(), null, list));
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
        items.performItemClick(null, 4, 4); // rows 0, 1 are headers: 法定代表人移动电话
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
    /** Opens the change list and binds its first row (a finished, unrated application). */
    static View finishedRow(Change_registrationActivity list) {
        firstRow(list);
        return list.adapter.getView(0, null, null);
    }

    @Test
    public void progressListsTheNodesPassedNewestFirst() {
        Change_registrationActivity list = open(menu(), R.id.change_registration, Change_registrationActivity.class);
        finishedRow(list).findViewById(R.id.speed_progress).performClick();
        Change_progressActivity progress = TestSupport.next(list, Change_progressActivity.class);
        assertEquals("联系方式变更", ((TextView) progress.findViewById(R.id.txt_title)).getText().toString());
        TestSupport.waitFor(() -> progress.adapter.getCount() == 3);
        String newest = TestSupport.texts(progress.adapter.getView(0, null, null));
        assertTrue(newest, newest.contains("结束"));
        String start = TestSupport.texts(progress.adapter.getView(2, null, null));
        assertTrue(start, start.contains("开始") && start.contains("2016031500101"));
    }

    @Test
    public void ratingSendsTheJoinedAnswersAndTheirSum() {
        Change_registrationActivity list = open(menu(), R.id.change_registration, Change_registrationActivity.class);
        View row = finishedRow(list);
        assertEquals(View.VISIBLE, row.findViewById(R.id.appraise).getVisibility());
        row.findViewById(R.id.appraise).performClick();
        Change_EvaluationActivity rating = TestSupport.next(list, Change_EvaluationActivity.class);
        TestSupport.waitFor(() -> rating.adapter.getCount() == 2);
        View speed = rating.adapter.getView(0, null, null);
        rating.adapter.getView(1, null, null);
        ((android.widget.RadioGroup) ((ViewGroup) ((ViewGroup) speed.findViewById(R.id.survey_option)).getChildAt(0)).getChildAt(0))
                .getChildAt(1).performClick(); // 办理速度: 一般 (3); 服务态度 stays 满意 (5)
        rating.findViewById(R.id.btn_right).performClick();
        assertEquals("评价成功,得分8", TestSupport.waitForToast());
        TestSupport.waitFor(rating::isFinishing);
        Map<String, Object> sent = TestSupport.server().table("ratings").get(0);
        assertEquals("8", sent.get("SCORE"));
        assertTrue(String.valueOf(sent.get("DA")).contains("R1-R12-3"));
        assertEquals("1", TestSupport.server().table("apps").get(0).get("SFPJ"));
    }

    /** Waits for a new pick list popup and taps its row at the given position. */
    static void pick(android.widget.PopupWindow before, int position) {
        TestSupport.waitFor(() -> popup() != before && popup().isShowing());
        ListView rows = ((com.dance.ptrlib.PTRListView) popup().getContentView().findViewById(R.id.ptr_listview)).getRefreshableView();
        rows.performItemClick(null, position, position);
    }

    static android.widget.PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Taps a date field and confirms its picker (today). */
    static void pickDate(Activity screen, int id) {
        screen.findViewById(id).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
    }

    static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
    }

    static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    @Test
    public void depositAccountReportIsCheckedAndSaved() {
        Delete_declarationActivity list = open(menu(), R.id.deposit_accounts_report, Delete_declarationActivity.class);
        assertEquals("存款账户账号报告", ((TextView) list.findViewById(R.id.txt_title)).getText().toString());
        DepositAccountReportActivity form = open(list, R.id.editor_txt, DepositAccountReportActivity.class);
        assertEquals("示例便利店（个体）", ((TextView) form.findViewById(R.id.base_can_txt1)).getText().toString());
        type(form, R.id.base_can_etx, "J4910000123401");
        pickDate(form, R.id.base_can_txt4);
        click(form, R.id.send_txt);
        assertEquals("账户性质不能为空", ShadowToast.getTextOfLatestToast());
        click(form, R.id.base_can_etx5);
        pick(null, 2); // 一般存款账户 (row 0 is the list's header)
        android.widget.PopupWindow shown = popup();
        click(form, R.id.base_can_txt6);
        pick(shown, 2); // 中国农业银行
        shown = popup();
        click(form, R.id.base_can_txt7);
        pick(shown, 1); // 示例区
        shown = popup();
        click(form, R.id.base_can_txt8);
        TestSupport.waitFor(() -> popup().isShowing() && form.bankAdapter.getCount() == 1);
        ((TextView) popup().getContentView().findViewById(R.id.edit)).setText("工商");
        form.searchButton.performClick();
        assertEquals(0, form.bankAdapter.getCount());
        form.clearButton.performClick();
        pick(shown, 1); // 农业银行示例分理处, from the saved outlets
        type(form, R.id.base_can_txt9, "6228000000000009");
        pickDate(form, R.id.base_can_txt10);
        pickDate(form, R.id.base_can_txt12);
        pickDate(form, R.id.base_can_txt11);
        assertEquals("变更时间注销时间只能选择一个", ShadowToast.getTextOfLatestToast());
        assertEquals("", ((TextView) form.findViewById(R.id.base_can_txt12)).getText().toString());
        ShadowToast.reset();
        click(form, R.id.send_txt);
        assertEquals("存款账户账号报告提交成功", TestSupport.waitForToast());
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        assertTrue(TestSupport.server().table("accounts").stream().anyMatch(
                a -> "6228000000000009".equals(a.get("YHZH")) && "103491000101".equals(a.get("YHYYWD_DM"))));
        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        TestSupport.waitFor(() -> list.adapter.getCount() == 1);
    }

    @Test
    public void deductionAgreementIsSignedWithTheReportedAccount() {
        Principal_deductionActivity list = open(menu(), R.id.entrust, Principal_deductionActivity.class);
        Principal_deductionTableActivity form = open(list, R.id.editor_txt, Principal_deductionTableActivity.class);
        click(form, R.id.send_text);
        assertEquals("开户银行不能为空", ShadowToast.getTextOfLatestToast());
        click(form, R.id.khyhmc);
        TestSupport.waitFor(() -> form.bankAdapter.getCount() == 1);
        pick(null, 2); // rows 0, 1 are headers
        assertEquals("6222000000000001", ((TextView) form.findViewById(R.id.jszh)).getText().toString());
        form.signDateInput.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 0, 0, 0));
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        type(form, R.id.qshhh, "103491000101");
        type(form, R.id.khhhh, "103491000101");
        // an account the server no longer knows: a notice, and nothing is sent
        new BankDetailsCallback(form).onResponse(new com.google.gson.Gson().fromJson("{code:0,data:{result:[]}}",
                net.velnetix.mobile.yst.bean.BankDetailsBean.class));
        assertEquals("没有银行信息", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        click(form, R.id.send_text);
        assertEquals("委托划缴协议签订成功", TestSupport.waitForToast());
        assertTrue(form.isFinishing());
        Map<?, ?> sent = (Map<?, ?>) TestSupport.server().table("apps").get(0).get("_data");
        assertEquals("102491000101", sent.get("YHYYWD_DM"));
        assertEquals(form.signDateInput.getText().toString(), sent.get("QDRQ"));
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
