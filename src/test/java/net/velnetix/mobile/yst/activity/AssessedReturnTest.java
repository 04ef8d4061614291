package net.velnetix.mobile.yst.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import net.velnetix.mobile.yst.App;
import net.velnetix.mobile.yst.DeviceShadows;
import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.TestSupport;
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

/** The assessed small-scale return: its four pages, their checks, saving and declaring. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceShadows.SystemInfoShadow.class, instrumentedPackages = "net.velnetix.mobile.yst.util")
public class AssessedReturnTest {

    @Before
    public void setUp() {
        TestSupport.freshServer();
        ((App) RuntimeEnvironment.getApplication()).clearVersionFlag();
    }

    /** Logs the small-scale taxpayer in, taps 纳税申报 and opens the form it starts. */
    static AuditCollectionActivity open() {
        Intent intent = DeclarationTest.started(DeclarationTest.declareAs("410100000000001", "abc123"));
        AuditCollectionActivity screen = Robolectric.buildActivity(AuditCollectionActivity.class, intent).setup().get();
        TestSupport.waitFor(() -> screen.declareStatus != -1);
        return screen;
    }

    static EditText goods(AuditCollectionActivity screen, int row) {
        return screen.currentYearFragment.taxRows.get(row - 1).hwjlwField;
    }

    /** Types into a cell and leaves it, as the keyboard's next does. */
    static void type(EditText cell, String value) {
        cell.requestFocus();
        cell.setText(value);
        cell.clearFocus();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the app's confirm dialog whose message starts so and taps its confirm button. */
    static void confirm(String message) {
        android.app.Dialog[] shown = { null };
        TestSupport.waitFor(() -> {
            for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
                android.widget.TextView content = d.isShowing() ? d.findViewById(R.id.content) : null;
                if (content != null && content.getText().toString().startsWith(message)) {
                    shown[0] = d;
                }
            }
            return shown[0] != null;
        });
        shown[0].findViewById(R.id.yes).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void send(AuditCollectionActivity screen) {
        screen.findViewById(R.id.btn_send).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Saves the main table with the given sales, then the other pages as loaded, and declares. */
    static AuditCollectionActivity declared(String sales) {
        AuditCollectionActivity screen = open();
        type(goods(screen, 1), sales);
        send(screen);
        confirm("是否保存？");
        TestSupport.waitFor(() -> screen.viewPager.getCurrentItem() == 2);
        send(screen);
        TestSupport.waitFor(() -> screen.viewPager.getCurrentItem() == 3);
        send(screen);
        confirm("保存成功，是否申报？");
        confirm("申报成功");
        return screen;
    }

    @Test
    public void assessedReturnIsSavedPageByPageAndDeclared() {
        AuditCollectionActivity screen = open();
        type(goods(screen, 1), "40000");
        // 40000 is above the 30000 limit: taxed at 3%, lines 12, 17 and 19
        assertEquals("1200.00", goods(screen, 12).getText().toString());
        assertEquals("1200.00", goods(screen, 19).getText().toString());
        send(screen);
        confirm("是否保存？");
        // saved: on to 附表四 (附表一 is not kept for this kind of taxpayer)
        TestSupport.waitFor(() -> screen.viewPager.getCurrentItem() == 2);
        assertTrue(screen.mainModified && !screen.attachedFourModified);
        AccompanyFour_Fragment four = screen.accompanyFourFragment;
        type(four.occurredLeft, "100");
        type(four.actualDeductionLeft, "30");
        String page = TestSupport.texts(four.getView());
        assertTrue(page, page.contains("本期发生额\n2\n100.00") && page.contains("3=1+2\n100.00") && page.contains("5=3-4\n70.00"));
        send(screen);
        TestSupport.waitFor(() -> screen.viewPager.getCurrentItem() == 3);
        assertTrue(screen.attachedFourModified);
        // 减免明细: a reduction row, its code picked; column 5 = (1 + 2) - 4
        ScaleTaxFragment relief = screen.scaleTaxFragment;
        relief.getView().findViewById(R.id.add_txt).performClick();
        android.view.View row = relief.taxAdapter.getView(0, null, relief.listView);
        row.findViewById(R.id.nature_txt).performClick();
        TestSupport.waitFor(() -> relief.searchAdapter.getCount() > 0);
        OnlineApplicationTest.list(OnlineApplicationTest.popup().getContentView(), R.id.ptr_listview).performItemClick(null, 1, 1);
        type(row.findViewById(R.id.first_row_txt), "60");
        type(row.findViewById(R.id.two_row_txt), "15");
        type(row.findViewById(R.id.four_row_txt), "50");
        assertEquals("25.00", ((EditText) row.findViewById(R.id.five_row_txt)).getText().toString());
        // more than column 3 is refused: the field resets to 0.00, and that is what is saved
        type(row.findViewById(R.id.four_row_txt), "80");
        assertEquals("减税项目中“本期实际抵减税额”不能大于“本期应抵减税额”", ShadowToast.getTextOfLatestToast());
        assertEquals("0.00", ((EditText) row.findViewById(R.id.four_row_txt)).getText().toString());
        send(screen);
        confirm("保存成功，是否申报？");
        confirm("申报成功，本期应纳税额1200.00元");
        assertEquals(2, screen.declareStatus);
        assertNotEquals(android.view.View.VISIBLE, screen.sendButton.getVisibility());
        assertEquals("1200.00", TestSupport.server().table("filings").get(0).get("_se"));
        java.util.Map<?, ?> forms = (java.util.Map<?, ?>) TestSupport.server().table("returns").stream()
                .filter(r -> "410100000000001".equals(r.get("NSRSBH")) && "2".equals(r.get("SBBZT"))).findFirst().get().get("_forms");
        assertEquals("70.00", ((java.util.Map<?, ?>) ((java.util.List<?>) forms.get("101012003")).get(1)).get("QMYE"));
        java.util.Map<?, ?> reliefRow = (java.util.Map<?, ?>) ((java.util.List<?>) forms.get("101012005")).get(0);
        assertEquals("0.00", reliefRow.get("COL4"));
        assertEquals("75.00", reliefRow.get("COL5"));
    }

    @Test
    public void deductionPaysTheDeclaredTax() {
        AuditCollectionActivity screen = declared("40000");
        screen.findViewById(R.id.rDeductionBtn).performClick();
        assertEquals(android.view.View.VISIBLE, screen.findViewById(R.id.real_time_debit).getVisibility());
        ShadowToast.reset();
        screen.findViewById(R.id.pay_tax_btn).performClick();
        assertEquals("扣款成功,共扣缴税款1200.00元", TestSupport.waitForToast());
        java.util.Map<String, Object> paid = TestSupport.server().table("deductions").get(0);
        assertEquals("410100000000001", paid.get("NSRSBH"));
        assertEquals("1200.00", paid.get("SJSE"));
    }

    @Test
    public void unexpectedTaxNumberReplyEndsTheLoading() {
        AuditCollectionActivity screen = open();
        screen.queryElectronicTaxNo("YZ0"); // shows the loading dialog
        new DzsphmCallback(screen).onResponse(new com.google.gson.Gson().fromJson("{code:-1}", net.velnetix.mobile.yst.bean.DzsphmBean.class));
        assertFalse(screen.loadingDialog.isShowing());
        assertEquals("数据返回错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pagesCheckTheirFigures() {
        AuditCollectionActivity screen = open();
        type(goods(screen, 1), "-5");
        assertEquals("您输入的数字有误！", ShadowToast.getTextOfLatestToast());
        type(goods(screen, 3), "100");
        send(screen);
        TestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast().startsWith("（一）第3栏"));
        // sales under the limit move to 未达起征点销售额 (line 8) before saving
        type(goods(screen, 3), "0");
        type(goods(screen, 1), "20000");
        send(screen);
        confirm("是否保存？");
        TestSupport.waitFor(() -> screen.viewPager.getCurrentItem() == 2);
        assertTrue(ShadowToast.showedToast("销售额小于等于30000!，未达到起征点，暂免征收增值税!。\r\n（第8行）(未达起征点销售额)自动录入免税销售额"));
        assertEquals("0.00", goods(screen, 1).getText().toString());
        assertEquals("20000.00", goods(screen, 8).getText().toString());
        // 附表一: line 8 = line 7 / 1.03, but it is not kept for goods taxpayers
        screen.findViewById(R.id.one_attached_information).performClick();
        type(screen.accompanyOneFragment.totalTaxIncomeEdit, "1030");
        assertEquals("1000.00", screen.accompanyOneFragment.taxExcludedSalesEdit.getText().toString());
        // a deduction above what may be deducted is refused and the field resets to what was kept
        type(screen.accompanyOneFragment.currentDeductionEdit, "5000");
        assertEquals("0.00", screen.accompanyOneFragment.currentDeductionEdit.getText().toString());
        send(screen);
        assertEquals("非营改增不能保存附表一！", ShadowToast.getTextOfLatestToast());
        // 附表四: the actual deduction may not exceed line 3
        screen.findViewById(R.id.four_attached_information).performClick();
        ShadowToast.reset();
        type(screen.accompanyFourFragment.actualDeductionLeft, "200");
        assertEquals("您输入的数字有误！", ShadowToast.getTextOfLatestToast());
        // 减免明细: a new row needs its code
        screen.findViewById(R.id.relief_list).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        screen.scaleTaxFragment.getView().findViewById(R.id.add_txt).performClick();
        send(screen);
        assertEquals("减税性质代码不能为空!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void savingNoScalesLeavesNoTransactionOpen() {
        LocalTableDao.saveScales(RuntimeEnvironment.getApplication(), null);
        assertFalse(App.getInstance().getDatabase().inTransaction());
    }
}
