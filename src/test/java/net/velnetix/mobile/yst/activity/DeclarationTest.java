package net.velnetix.mobile.yst.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;

import com.dance.ptrlib.PTRListView;
import com.google.gson.Gson;
import com.unionpay.uppay.PayActivity;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.util.List;
import java.util.Map;
import android.os.Looper;

import net.velnetix.mobile.yst.App;
import net.velnetix.mobile.yst.DeviceShadows;
import net.velnetix.mobile.yst.MainActivity;
import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.TestSupport;
import net.velnetix.mobile.yst.adapter.MyFragmentPagerAdapter;
import net.velnetix.mobile.yst.bean.HistoryDataPrintBean;
import net.velnetix.mobile.yst.bean.HistoryDataPrintBeanLJS;
import net.velnetix.mobile.yst.bean.HistoryDataPrintBeanYMKZ;
import net.velnetix.mobile.yst.fragment.DeclareinquiryFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Declarations: starting one from the service tab, the VAT return, paying it, looking it up. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceShadows.SystemInfoShadow.class, instrumentedPackages = "net.velnetix.mobile.yst.util")
public class DeclarationTest {
    @Before
    public void setUp() {
        TestSupport.freshServer();
        ((App) RuntimeEnvironment.getApplication()).clearVersionFlag();
    }

    /** Logs in through the login screen and opens the main screen's service tab. */
    static MainActivity serviceTab(String id, String password) {
        LoadingActivity login = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        LoginDriver.submit(login, id, password);
        TestSupport.waitFor(() -> App.getInstance().getUserBean() != null && id.equals(App.getInstance().getUserBean().getNSRSBH()));
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.radio_handle).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowToast.reset();
        return main;
    }

    /** Logs in, opens the service tab and taps 纳税申报. */
    static MainActivity declareAs(String id, String password) {
        MainActivity main = serviceTab(id, password);
        main.findViewById(R.id.tax_declaration).performClick();
        return main;
    }

    static Intent started(MainActivity main) {
        TestSupport.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null || ShadowToast.getLatestToast() != null);
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void declareStartsTheFormOfTheTaxpayerKind() {
        Intent small = started(declareAs("410100000000001", "abc123"));
        assertEquals(AuditCollectionActivity.class.getName(), small.getComponent().getClassName());
        // the general taxpayer's login keeps no small-scale or simplified form for the period
        assertNull(started(declareAs("410100000000003", "test888")));
        assertEquals("当前征期无需申报增值税!", ShadowToast.getTextOfLatestToast());
    }

    /** Logs in the SDHBZ taxpayer and opens the VAT return as 纳税申报 does. */
    static ValueAddedTaxTable_Activity openReturn() {
        MainActivity main = declareAs("410100000000002", "111111");
        Intent intent = started(main);
        assertEquals(ValueAddedTaxTable_Activity.class.getName(), intent.getComponent().getClassName());
        return openReturn(intent);
    }

    static ValueAddedTaxTable_Activity openReturn(Intent intent) {
        ValueAddedTaxTable_Activity screen = Robolectric.buildActivity(ValueAddedTaxTable_Activity.class, intent).setup().get();
        TestSupport.waitFor(() -> screen.messageList != null && !screen.loadingDialog.isShowing());
        return screen;
    }

    @Test
    public void vatReturnIsFilledSavedAndDeclared() {
        ValueAddedTaxTable_Activity screen = openReturn();
        ThisTerm_Fragement form = screen.thisTermFragment;
        EditText amount = form.getView().findViewById(R.id.edt_add_tax2);
        // assessed sales 50000 above the limit 30000: the sales row takes them, the tax is the assessed 1500
        assertEquals("50000.00", amount.getText().toString());
        assertEquals("1500.0", form.adapter.getMessages().get(2).getBQS_YSHWJLW());
        amount.setText("");
        assertEquals("1500.0", form.adapter.getMessages().get(2).getBQS_YSHWJLW());
        amount.setText("60000");
        assertEquals("1800.0", form.adapter.getMessages().get(2).getBQS_YSHWJLW());
        assertEquals("1800.0", form.adapter.getMessages().get(4).getBQS_YSHWJLW());
        form.getView().findViewById(R.id.report).performClick();
        TestSupport.waitFor(() -> screen.deductionState == 2);
        assertFalse(form.getView().findViewById(R.id.report).isEnabled());
        Map<String, Object> filing = TestSupport.server().table("filings").get(0);
        assertEquals("410100000000002", filing.get("NSRSBH"));
        assertEquals("1800.00", filing.get("_se"));
    }

    /** The stand-in's YMKZ of the SDHBZ taxpayer, to change before the return opens. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> ymkz() {
        for (Map<String, Object> u : TestSupport.server().table("users")) {
            if ("410100000000002".equals(u.get("NSRSBH"))) {
                return (Map<String, Object>) u.get("_ymkz");
            }
        }
        return null;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void prefilledSalesAreTaxedAtTheGoodsRate() {
        ymkz().put("YSHWLWZSL", "0.05");
        ValueAddedTaxTable_Activity first = openReturn();
        // the undeclared return comes back with line 1 goods sales of 50000 already filled
        Gson gson = new Gson();
        Map<String, Object> ret = TestSupport.server().table("returns").get(0);
        ((Map<String, Object>) ret.get("_forms")).put("101014001", gson.fromJson(gson.toJson(first.messageList.getBODY()), List.class));
        ValueAddedTaxTable_Activity screen = openReturn(first.getIntent());
        // 50000 x 0.05 = 2500 is above the assessed 1500
        assertEquals("2500.0", screen.thisTermFragment.adapter.getMessages().get(2).getBQS_YSHWJLW());
    }

    @Test
    public void yFlagsPickTheServiceColumnTheLineAndTheRate() {
        ymkz().put("YSFWHDBZ", "Y");
        ymkz().put("ISGTGR", "Y");
        ymkz().put("ISYHY", "Y");
        ymkz().put("JE", "60000");
        ValueAddedTaxTable_Activity screen = openReturn();
        // assessed sales 50000 within the limit 60000 go to line 8 of the service column
        assertEquals("50000.00", screen.messageList.getBODY().get(7).getBQS_YSFW());
        EditText amount = screen.thisTermFragment.getView().findViewById(R.id.edt_add_tax2);
        amount.setText("600000");
        assertEquals("3000.0", screen.thisTermFragment.adapter.getMessages().get(2).getBQS_YSFW());
    }

    @Test
    public void returnWithFewerRowsStillOpens() {
        for (Map<String, Object> f : TestSupport.server().table("forms")) {
            if ("101014001".equals(f.get("SBBZL_DM"))) {
                f.put("_rows", "12");
            }
        }
        ValueAddedTaxTable_Activity screen = openReturn();
        EditText amount = screen.thisTermFragment.getView().findViewById(R.id.edt_add_tax2);
        assertEquals("50000.00", amount.getText().toString());
    }

    /** Opens the return, declares it as typed and waits for the submit. */
    static ValueAddedTaxTable_Activity declaredReturn() {
        ValueAddedTaxTable_Activity screen = openReturn();
        screen.thisTermFragment.getView().findViewById(R.id.report).performClick();
        TestSupport.waitFor(() -> screen.deductionState == 2);
        return screen;
    }

    @Test
    public void deductionOpensOnlyOnceDeclaredAndNeedsTheAgreement() {
        ValueAddedTaxTable_Activity screen = openReturn();
        screen.findViewById(R.id.rDeductionBtn).performClick();
        assertEquals("未申报，不能点击扣款！", ShadowToast.getTextOfLatestToast());
        screen.thisTermFragment.getView().findViewById(R.id.report).performClick();
        TestSupport.waitFor(() -> screen.deductionState == 2);
        screen.findViewById(R.id.rDeductionBtn).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.real_time_debit).getVisibility());
        ShadowToast.reset();
        screen.findViewById(R.id.pay_tax_btn).performClick();
        assertEquals("未签订委托划缴协议,不能扣款", TestSupport.waitForToast());
        assertEquals(1, TestSupport.server().table("deductions").size());
    }

    /** Taps 缴款 with UnionPay chosen and hands the pay screen's answer back. */
    static String payByUnionPay(Activity screen) {
        ((RadioButton) screen.findViewById(R.id.ylBtn)).setChecked(true);
        screen.findViewById(R.id.pay_tax_btn).performClick();
        IntentForResult[] started = { null };
        TestSupport.waitFor(() -> {
            IntentForResult next = shadowOf(screen).getNextStartedActivityForResult();
            if (next != null && next.intent.getComponent().getClassName().equals(PayActivity.class.getName())) {
                started[0] = next;
            }
            return started[0] != null;
        });
        IntentForResult pay = started[0];
        assertTrue(pay.intent.getStringExtra("tn").startsWith("TN"));
        PayActivity payScreen = Robolectric.buildActivity(PayActivity.class, pay.intent).setup().get();
        shadowOf(screen).receiveResult(pay.intent, shadowOf(payScreen).getResultCode(), shadowOf(payScreen).getResultIntent());
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void unionPayShowsUnpaidUnlessTheTestSetsPaid() {
        ValueAddedTaxTable_Activity screen = declaredReturn();
        screen.findViewById(R.id.rDeductionBtn).performClick();
        assertEquals("支付失败！", payByUnionPay(screen));
        PayActivity.setNextResult("success");
        assertEquals("支付成功！", payByUnionPay(screen));
    }

    /** The inquiry tab's page: 0 declarations, 1 deductions. */
    static Fragment inquiry(ValueAddedTaxTable_Activity screen, int page) {
        screen.findViewById(R.id.rInquiryBtn).performClick();
        screen.findViewById(page == 0 ? R.id.tv_guid1 : R.id.tv_guid2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = screen.findViewById(R.id.noviewpagers);
        return ((MyFragmentPagerAdapter) pager.getAdapter()).getItem(page);
    }

    /** The list's own rows, below the pull-to-refresh header (none before its adapter is set). */
    static android.widget.ListAdapter rows(ListView list) {
        android.widget.ListAdapter a = list.getAdapter();
        return a instanceof android.widget.HeaderViewListAdapter
                ? ((android.widget.HeaderViewListAdapter) a).getWrappedAdapter()
                : a != null ? a : new android.widget.ArrayAdapter<Object>(list.getContext(), 0);
    }

    /** Taps 查询 on an inquiry page and waits for its one row. */
    static ListView search(View page) {
        page.findViewById(R.id.btn_search).performClick();
        ListView list = ((PTRListView) page.findViewById(R.id.ptr_listview)).getRefreshableView();
        TestSupport.waitFor(() -> rows(list).getCount() == 1);
        return list;
    }

    @Test
    public void inquiryListsTheDeclarationAndNoDeduction() {
        ValueAddedTaxTable_Activity screen = declaredReturn();
        View page = ((DeclareinquiryFragment) inquiry(screen, 0)).getView();
        ListView list = search(page);
        String row = TestSupport.texts(rows(list).getView(0, null, list));
        assertTrue(row, row.contains("申报成功") && row.contains(TestSupport.server().table("filings").get(0).get("SBRQ").toString()));
        assertEquals(TestSupport.server().table("filings").get(0).get("YZPZXH"),
                screen.getSharedPreferences("YZPZXH", 0).getString("YZPZXH", null));
        // a start date picked after the period end finds nothing
        page.findViewById(R.id.edit1).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        ShadowToast.reset();
        page.findViewById(R.id.btn_search).performClick();
        assertEquals("请填写查询日期", TestSupport.waitForToast());
        ShadowToast.reset();
        inquiry(screen, 1).getView().findViewById(R.id.btn_search).performClick();
        assertEquals("没有扣款记录", TestSupport.waitForToast());
    }

    @Test
    public void filedDeclarationShowsAsATable() {
        ValueAddedTaxTable_Activity screen = declaredReturn();
        ListView list = search(inquiry(screen, 0).getView());
        rows(list).getView(0, null, list).findViewById(R.id.check_out).performClick();
        TaxTablesActivity table = TestSupport.next(screen, TaxTablesActivity.class);
        TestSupport.waitFor(() -> table.infoTxtLayout.getChildCount() == 21);
        String shown = TestSupport.texts(table.getWindow().getDecorView());
        assertTrue(shown, shown.contains("申报日期：" + TestSupport.server().table("filings").get(0).get("SBRQ")));
        // the declared tax: line 13 and the amount due, line 21
        assertEquals("1500.00", TestSupport.texts(table.infoTxtLayout.getChildAt(20)).split("\n")[0]);
    }

    @Test
    public void printBeanWithItsPartsSerializes() throws Exception {
        HistoryDataPrintBean bean = new HistoryDataPrintBean();
        bean.setYMKZ(new HistoryDataPrintBeanYMKZ(bean));
        bean.setLJS(new HistoryDataPrintBeanLJS(bean));
        new ObjectOutputStream(new ByteArrayOutputStream()).writeObject(bean);
    }
}
