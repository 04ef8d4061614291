package net.velnetix.mobile.yst.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.Map;

import net.velnetix.mobile.yst.App;
import net.velnetix.mobile.yst.DeviceShadows;
import net.velnetix.mobile.yst.MainActivity;
import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.TestSupport;
import net.velnetix.mobile.yst.adapter.MyFragmentPagerAdapter;
import net.velnetix.mobile.yst.db.LocalTableDao;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Online applications: the menu, its shared list, contact change, notes, progress, rating, accounts. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceShadows.SystemInfoShadow.class, instrumentedPackages = "net.velnetix.mobile.yst.util")
public class OnlineApplicationTest {
    @Before
    public void setUp() {
        TestSupport.freshServer();
        OnlineApplicationActivity.selectedBean = null;
    }

    static OnlineApplicationActivity menu() {
        return menu(LoginDriver.ID, LoginDriver.PASSWORD);
    }

    /** Logs in, opens the 办事 tab and its 网上申请 row, and waits for the taxpayer data. */
    static OnlineApplicationActivity menu(String id, String password) {
        LoginDriver.submit(Robolectric.buildActivity(LoadingActivity.class).setup().get(), id, password);
        TestSupport.waitFor(() -> App.getInstance().getUserBean() != null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.radio_handle).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        OnlineApplicationActivity menu = open(main, R.id.online_application, OnlineApplicationActivity.class);
        TestSupport.waitFor(() -> OnlineApplicationActivity.selectedBean != null);
        return menu;
    }

    /** Taps a view and opens the screen it starts. */
    static <T extends Activity> T open(Activity from, int id, Class<T> screen) {
        click(from, id);
        return TestSupport.next(from, screen);
    }

    static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
    }

    static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Taps a view and waits for the toast that answers it. */
    static String answer(Activity screen, int id) {
        ShadowToast.reset();
        click(screen, id);
        return TestSupport.waitForToast();
    }

    static ListView list(View root, int id) {
        return ((com.dance.ptrlib.PTRListView) root.findViewById(id)).getRefreshableView();
    }

    /** The row at a list position as the user sees it (0 is the pull-to-refresh header). */
    static View row(Activity screen, int position) {
        ListView list = list(screen.getWindow().getDecorView(), R.id.ptr_listview);
        return list.getAdapter().getView(position, null, list);
    }

    static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Waits for a pick list other than the one given and taps its row at a position (0, 1 are headers). */
    static void pick(PopupWindow before, int position) {
        TestSupport.waitFor(() -> popup() != before && popup().isShowing());
        list(popup().getContentView(), R.id.ptr_listview).performItemClick(null, position, position);
    }

    static void confirmDate() {
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
    }

    static void touch(View view) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
    }

    static Map<?, ?> lastApplication() {
        return (Map<?, ?>) TestSupport.server().table("apps").get(0).get("_data");
    }

    /** Waits for the list's first row and returns its texts. */
    static String firstRow(Activity screen) {
        ListView list = list(screen.getWindow().getDecorView(), R.id.ptr_listview);
        TestSupport.waitFor(() -> list.getCount() > 1);
        return TestSupport.texts(row(screen, 1));
    }

    @Test
    public void menuOpensTheSharedListByBusinessCode() {
        Delete_declarationActivity list = open(menu(), R.id.old_invoice, Delete_declarationActivity.class);
        assertEquals(LoginDriver.ID, OnlineApplicationActivity.selectedBean.getNSRSBH());
        assertEquals("发票验旧", text(list, R.id.txt_title));
        assertTrue(firstRow(list).contains("流水号：2016041200102"));
        assertEquals(View.GONE, list.findViewById(R.id.editor_txt).getVisibility());
        click(list, R.id.editor_ver_txt);
        assertEquals(300, shadowOf(list).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void contactChangeIsSavedAndListed() {
        Change_registrationActivity list = open(menu(), R.id.change_registration, Change_registrationActivity.class);
        firstRow(list);
        Change_ActivityNew form = open(list, R.id.editor_txt, Change_ActivityNew.class);
        click(form, R.id.send_txt);
        assertEquals("变更后内容不能为空!", toast());
        click(form, R.id.change_project);
        pick(null, 4); // 法定代表人（负责人、业主）移动电话
        assertEquals("13900000001", text(form, R.id.change_prior));
        type(form, R.id.change_after, "13911112222");
        type(form, R.id.approval_authority_name, "示例区市场监督管理局");
        type(form, R.id.approval_document, "示市监变字〔2016〕12号");
        assertTrue(answer(form, R.id.send_txt).startsWith("申请已提交"));
        assertTrue(form.isFinishing());
        assertEquals("034", lastApplication().get("XM_DM"));
        assertEquals("13911112222", lastApplication().get("BGHZ"));
        assertEquals("示例区市场监督管理局", lastApplication().get("PZJGMC"));
        assertEquals("示市监变字〔2016〕12号", lastApplication().get("PZWJ"));
        list.onResume();
        TestSupport.waitFor(() -> list.adapter.getCount() == 2);
    }

    @Test
    public void instructionsShowConditionsAndAcceptanceNotes() {
        Change_registrationActivity list = open(menu(), R.id.change_registration, Change_registrationActivity.class);
        ChangeRegistration_Activity notes = open(open(list, R.id.editor_txt, Change_ActivityNew.class), R.id.btn_right,
                ChangeRegistration_Activity.class);
        assertEquals("联系方式变更", text(notes, R.id.txt_title));
        MyFragmentPagerAdapter pages = (MyFragmentPagerAdapter) ((android.support.v4.view.ViewPager) notes.findViewById(R.id.viewpager)).getAdapter();
        WebView conditions = ((ButtonFragment) pages.getItem(0)).webView, acceptance = ((TestFragment) pages.getItem(1)).webView;
        TestSupport.waitFor(() -> shadowOf(acceptance).getLastLoadDataWithBaseURL() != null
                && shadowOf(conditions).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(conditions).getLastLoadDataWithBaseURL().data.contains("办理联系方式变更须具备的条件"));
        assertTrue(shadowOf(acceptance).getLastLoadDataWithBaseURL().data.contains("联系方式变更一般受理说明"));
    }

    /** The change list's first row: a finished application not yet rated. */
    static View finishedRow(Change_registrationActivity list) {
        firstRow(list);
        return list.adapter.getView(0, null, null);
    }

    @Test
    public void progressListsTheNodesPassedNewestFirst() {
        Change_registrationActivity list = open(menu(), R.id.change_registration, Change_registrationActivity.class);
        finishedRow(list).findViewById(R.id.speed_progress).performClick();
        Change_progressActivity progress = TestSupport.next(list, Change_progressActivity.class);
        assertEquals("联系方式变更", text(progress, R.id.txt_title));
        TestSupport.waitFor(() -> progress.adapter.getCount() == 3);
        assertTrue(TestSupport.texts(progress.adapter.getView(0, null, null)).contains("结束"));
        String start = TestSupport.texts(progress.adapter.getView(2, null, null));
        assertTrue(start, start.contains("开始") && start.contains("2016031500101"));
    }

    @Test
    public void ratingSendsTheJoinedAnswersAndTheirSum() {
        Change_registrationActivity list = open(menu(), R.id.change_registration, Change_registrationActivity.class);
        finishedRow(list).findViewById(R.id.appraise).performClick();
        Change_EvaluationActivity rating = TestSupport.next(list, Change_EvaluationActivity.class);
        TestSupport.waitFor(() -> rating.adapter.getCount() == 2);
        View speed = rating.adapter.getView(0, null, null);
        rating.adapter.getView(1, null, null);
        ((ViewGroup) ((ViewGroup) ((ViewGroup) speed.findViewById(R.id.survey_option)).getChildAt(0)).getChildAt(0))
                .getChildAt(1).performClick(); // 办理速度 一般 (3); 服务态度 stays 满意 (5)
        rating.adapter.getView(0, null, null); // the row is rebuilt, as when scrolled back into view
        assertEquals("评价成功,得分8", answer(rating, R.id.btn_right));
        TestSupport.waitFor(rating::isFinishing);
        Map<String, Object> sent = TestSupport.server().table("ratings").get(0);
        assertEquals("8", sent.get("SCORE"));
        assertTrue(String.valueOf(sent.get("DA")).contains("R1-R12-3"));
        assertEquals("1", TestSupport.server().table("apps").get(0).get("SFPJ"));
    }

    @Test
    public void depositAccountReportIsCheckedAndSaved() {
        Delete_declarationActivity list = open(menu(), R.id.deposit_accounts_report, Delete_declarationActivity.class);
        DepositAccountReportActivity form = open(list, R.id.editor_txt, DepositAccountReportActivity.class);
        assertEquals("示例便利店（个体）", text(form, R.id.base_can_txt1));
        type(form, R.id.base_can_etx, "J4910000123401");
        click(form, R.id.base_can_txt4);
        confirmDate();
        click(form, R.id.send_txt);
        assertEquals("账户性质不能为空", toast());
        click(form, R.id.base_can_etx5);
        pick(null, 2); // 一般存款账户
        PopupWindow shown = popup();
        click(form, R.id.base_can_txt6);
        pick(shown, 2); // 中国农业银行
        shown = popup();
        click(form, R.id.base_can_txt7);
        pick(shown, 1); // 示例区
        shown = popup();
        click(form, R.id.base_can_txt8);
        TestSupport.waitFor(() -> popup() != null && popup().isShowing() && form.bankAdapter.getCount() == 1);
        ((TextView) popup().getContentView().findViewById(R.id.edit)).setText("工商");
        form.searchButton.performClick();
        assertEquals(0, form.bankAdapter.getCount());
        form.clearButton.performClick();
        pick(shown, 1); // 农业银行示例分理处, from the saved outlets
        type(form, R.id.base_can_txt9, "6228000000000009");
        for (int date : new int[] { R.id.base_can_txt10, R.id.base_can_txt12, R.id.base_can_txt11 }) {
            click(form, date);
            confirmDate();
        }
        assertEquals("变更时间注销时间只能选择一个", toast());
        assertEquals("", text(form, R.id.base_can_txt12));
        assertEquals("存款账户账号报告提交成功", answer(form, R.id.send_txt));
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        assertTrue(TestSupport.server().table("accounts").stream().anyMatch(
                a -> "6228000000000009".equals(a.get("YHZH")) && "103491000101".equals(a.get("YHYYWD_DM"))));
        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        TestSupport.waitFor(() -> list.adapter.getCount() == 1);
    }

    @Test
    public void savingNoOutletsLeavesNoTransactionOpen() {
        LocalTableDao.saveOutlets(RuntimeEnvironment.getApplication(), null);
        assertFalse(App.getInstance().getDatabase().inTransaction());
    }

    @Test
    public void deductionAgreementIsSignedWithTheReportedAccount() {
        Principal_deductionActivity list = open(menu(), R.id.entrust, Principal_deductionActivity.class);
        Principal_deductionTableActivity form = open(list, R.id.editor_txt, Principal_deductionTableActivity.class);
        click(form, R.id.send_text);
        assertEquals("开户银行不能为空", toast());
        click(form, R.id.khyhmc);
        TestSupport.waitFor(() -> form.bankAdapter.getCount() == 1);
        pick(null, 2);
        assertEquals("6222000000000001", text(form, R.id.jszh));
        touch(form.signDateInput);
        confirmDate();
        type(form, R.id.qshhh, "103491000101");
        type(form, R.id.khhhh, "103491000101");
        // an account the server no longer has: a notice, nothing sent
        new BankDetailsCallback(form).onResponse(new com.google.gson.Gson().fromJson("{code:0,data:{result:[]}}",
                net.velnetix.mobile.yst.bean.BankDetailsBean.class));
        assertEquals("没有银行信息", toast());
        assertEquals("委托划缴协议签订成功", answer(form, R.id.send_text));
        assertTrue(form.isFinishing());
        assertEquals("102491000101", lastApplication().get("YHYYWD_DM"));
        assertEquals(form.signDateInput.getText().toString(), lastApplication().get("QDRQ"));
    }
}
