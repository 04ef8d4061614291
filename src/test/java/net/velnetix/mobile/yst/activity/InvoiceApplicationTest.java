package net.velnetix.mobile.yst.activity;

import static net.velnetix.mobile.yst.activity.ComplaintSurveyTest.jpeg;
import static net.velnetix.mobile.yst.activity.ComplaintSurveyTest.nextForResult;
import static net.velnetix.mobile.yst.activity.OnlineApplicationTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.io.File;
import java.util.Map;

import net.velnetix.mobile.yst.DeviceShadows;
import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Online applications for invoices: verification, receipts, quota applications, outlets, kinds. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {DeviceShadows.SystemInfoShadow.class, DeviceShadows.MediaScannerShadow.class}, instrumentedPackages = "net.velnetix.mobile.yst.util")
public class InvoiceApplicationTest {
    @Before
    public void setUp() {
        TestSupport.freshServer();
        OnlineApplicationActivity.selectedBean = null;
    }

    /** Types into a field and leaves it, as the user moving on does. */
    static void enter(Activity screen, int id, String value) {
        View field = screen.findViewById(id);
        field.requestFocus();
        ((TextView) field).setText(value);
        field.clearFocus();
    }

    static void fill(View root, int id, String value) {
        ((TextView) root.findViewById(id)).setText(value);
    }

    static String value(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps a field of a form row, as the row shows it. */
    static void tap(net.velnetix.mobile.yst.adapter.FPMsgAdapter rows, int row, int id) {
        rows.getView(row, null, null).findViewById(id).performClick();
    }

    static Map<?, ?> stock(String fpDm) {
        return TestSupport.server().table("stocks").stream().filter(s -> fpDm.equals(s.get("FP_DM"))).findFirst().get();
    }

    @Test
    public void oneBatchIsVerifiedByHand() {
        Delete_declarationActivity list = open(menu(), R.id.old_invoice, Delete_declarationActivity.class);
        Verification_Activity form = open(list, R.id.editor_ver_txt, Verification_Activity.class);
        TestSupport.waitFor(() -> "正常填开".equals(text(form, R.id.base_can_txt16)) && "张晓明".equals(text(form, R.id.base_can_etx6)));
        click(form, R.id.base_can_txt11);
        pick(null, 3); // the second kind, 通用定额发票（伍拾元）
        PopupWindow kinds = popup();
        click(form, R.id.base_can_txt12);
        pick(kinds, 2);
        assertEquals("00000150", text(form, R.id.base_can_txt15));
        enter(form, R.id.base_can_txt13, "60");
        assertEquals("份数不能小于零大于初始份数", toast());
        assertEquals("50", text(form, R.id.base_can_txt13));
        enter(form, R.id.base_can_txt14, "00000090");
        assertEquals("起始号码不能小于原始起始号码且不能大于终止号码!", toast());
        assertEquals("00000101", text(form, R.id.base_can_txt14));
        enter(form, R.id.base_can_txt19, "."); // a lone point counts as 0
        assertEquals("0.00", text(form, R.id.base_can_txt20));
        enter(form, R.id.base_can_txt13, "20");
        assertEquals("00000120", text(form, R.id.base_can_txt15));
        assertEquals("1000.00", text(form, R.id.base_can_txt19));
        assertEquals("29.13", text(form, R.id.base_can_txt20));
        PopupWindow codes = popup();
        click(form, R.id.base_can_txt16);
        pick(codes, 3); // 作废
        type(form, R.id.base_can_etx6, " ");
        click(form, R.id.send_txt);
        assertEquals("申请人不能为空", toast());
        type(form, R.id.base_can_etx6, "张晓明");
        assertEquals("保存数据成功", answer(form, R.id.send_txt));
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        assertEquals("20__作废", ((Map<?, ?>) ((java.util.List<?>) lastApplication().get("mx")).get(0)).get("FPKJQK"));
        assertEquals("00000121", stock("141010000902").get("FPQH"));
        assertEquals("30", stock("141010000902").get("FS"));
        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        TestSupport.waitFor(() -> list.adapter.getCount() == 2);
    }

    @Test
    public void previousQuarterIsVerifiedInBooksOfFifty() {
        Delete_declarationActivity list = open(menu(), R.id.old_invoice, Delete_declarationActivity.class);
        VerificationAll_Activity form = open(list, R.id.editor_oldver_txt, VerificationAll_Activity.class);
        TestSupport.waitFor(() -> form.verifyAdapter.getCount() > 0);
        assertTrue(TestSupport.texts(row(form, 2)).matches("(?s)[拾伍]+元\\n\\d{8}——\\d{8}\\n\\d+\\n"));
        ShadowToast.reset();
        row(form, list(form.getWindow().getDecorView(), R.id.ptr_listview).getCount() - 1).findViewById(R.id.send_txt).performClick();
        assertEquals("保存数据成功", TestSupport.waitForToast());
        java.util.List<?> mx = (java.util.List<?>) lastApplication().get("mx");
        assertFalse(mx.isEmpty());
        for (Object o : mx) {
            Map<?, ?> row = (Map<?, ?>) o;
            assertEquals("10__正常填开", row.get("FPKJQK"));
            assertEquals(String.format("%.2f", Double.parseDouble((String) row.get("JE")) / 1.03 * 0.03), row.get("SE"));
        }
    }

    @Test
    public void invoiceReceiptFormChecksItsFieldsAndSendsNothing() {
        Delete_declarationActivity list = open(menu(), R.id.invoice_receipt, Delete_declarationActivity.class);
        assertEquals("发票领用", text(list, R.id.txt_title));
        InvoiceReceiptsActivity form = open(list, R.id.editor_txt, InvoiceReceiptsActivity.class);
        TestSupport.waitFor(() -> form.adapter.getCount() == 2 && form.applyDateView.length() > 0);
        View header = row(form, 1), send = row(form, 4).findViewById(R.id.send_txt);
        assertEquals(LoginDriver.ID, value(header, R.id.base_can_txt1));
        assertEquals("示例便利店（个体）", value(header, R.id.base_can_txt6));
        send.performClick();
        assertEquals("购票人员身份证不能为空", toast());
        fill(header, R.id.base_can_txt7, "410100199001010011");
        fill(header, R.id.base_can_txt8, "王办税");
        fill(header, R.id.base_can_txt9, "13900000003");
        ShadowToast.reset();
        send.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(toast());
        assertEquals(3, TestSupport.server().table("apps").size()); // the seeded ones only
    }

    @Test
    public void invoiceReceiptRowOpensItsCodeScreen() {
        Delete_declarationActivity list = open(menu("410100000000003", "test888"), R.id.invoice_receipt, Delete_declarationActivity.class);
        TestSupport.waitFor(() -> list.adapter.getCount() == 1);
        View zxing = list.adapter.getView(0, null, null).findViewById(R.id.zxing);
        assertEquals(View.VISIBLE, zxing.getVisibility());
        zxing.performClick();
        android.content.Intent code = shadowOf(list).getNextStartedActivity();
        assertEquals(InvoiceReceiptCodeActivity.class.getName(), code.getComponent().getClassName());
        assertEquals("2016050300103", code.getStringExtra("ywsqid"));
    }

    @Test
    public void invoiceReceiptScreenShowsTheTaxpayerIdAndName() {
        LoginDriver.logIn();
        InvoiceReceipt_Activity form = Robolectric.buildActivity(InvoiceReceipt_Activity.class,
                new Intent().putExtra("yw_dm", "030003")).setup().get();
        TestSupport.waitFor(() -> form.dateText.getText().toString().matches("\\d{4}-\\d{2}-\\d{2}"));
        assertEquals(LoginDriver.ID, text(form, R.id.base_can_txt1));
        assertEquals("示例便利店（个体）", text(form, R.id.base_can_txt6));
    }

    @Test
    public void quotaInvoiceApplicationStaysBelowTheBalanceAndIsListed() {
        InvoiceReceiptListActivity list = open(menu(), R.id.invoice_quota_receipt, InvoiceReceiptListActivity.class);
        TestSupport.waitFor(() -> list.findViewById(R.id.no_data).getVisibility() == View.VISIBLE);
        InvoiceReceiptActivity form = open(list, R.id.editor_txt, InvoiceReceiptActivity.class);
        TestSupport.waitFor(() -> form.invoiceAdapter.getCount() == 2 && form.outletItems.size() == 2 && form.dateView.length() > 0);
        View tens = row(form, 2), fifties = row(form, 3);
        fill(fifties, R.id.base_can_invoicebs, "20"); // 20 x 50 x 50 = 50000, over the 5000 left
        assertEquals("输入金额超出限额!", toast());
        assertEquals("0", value(fifties, R.id.base_can_invoicebs));
        fill(fifties, R.id.base_can_invoicebs, "1");
        assertEquals("2500.0", value(fifties, R.id.base_can_invoiceje));
        ShadowToast.reset();
        fill(tens, R.id.base_can_invoicebs, "5"); // 2500 is not below the 2500 left
        assertEquals("输入金额超出限额!", toast());
        fill(tens, R.id.base_can_invoicebs, "4");
        assertEquals("2000.0", value(tens, R.id.base_can_invoiceje));
        ShadowToast.reset();
        fill(tens, R.id.base_can_invoicebs, "3"); // lowering an accepted row, 4500 of 5000 used
        assertNull(toast());
        assertEquals("1500.0", value(tens, R.id.base_can_invoiceje));
        fill(tens, R.id.base_can_invoicebs, "4");
        assertEquals("2000.0", value(tens, R.id.base_can_invoiceje));
        View header = row(form, 1), send = row(form, 4).findViewById(R.id.send_txt);
        fill(header, R.id.base_can_txt7, "410100199001010011");
        fill(header, R.id.base_can_txt8, "王办税");
        fill(header, R.id.base_can_txt9, "13900000003");
        send.performClick();
        assertEquals("发售点名称不能为空", toast());
        header.findViewById(R.id.sale_point_txt).performClick();
        pick(null, 2); // 第一分局发票发售点
        ShadowToast.reset();
        send.performClick();
        assertTrue(TestSupport.waitForToast().startsWith("发票领用申请已提交"));
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        Map<String, Object> app = TestSupport.server().table("apps").get(0);
        assertEquals("F01", app.get("FSD_DM"));
        String rows = String.valueOf(app.get("_mx"));
        assertTrue(rows, rows.contains("BS=4, FPZL_DM=0901") && rows.contains("BS=1, FPZL_DM=0902"));
        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        TestSupport.waitFor(() -> list.adapter.getCount() == 1);
        assertTrue(TestSupport.texts(list.adapter.getView(0, null, null)).contains(String.valueOf(app.get("INSTANCE_ID"))));
        InvoiceReceiptActivity second = open(list, R.id.editor_txt, InvoiceReceiptActivity.class);
        TestSupport.waitFor(() -> second.invoiceAdapter.getCount() == 2 && second.outletItems.size() == 2 && second.dateView.length() > 0);
        assertEquals("410100000000001", second.taxNumberView.getText().toString());
        ShadowToast.reset();
        fill(row(second, 2), R.id.base_can_invoicebs, "1"); // 500 is not below the 500 left
        assertEquals("输入金额超出限额!", toast());
    }

    @Test
    public void pastApplicationShowsItsDetailsAndCodeScreen() {
        InvoiceReceiptListActivity list = open(menu("410100000000003", "test888"), R.id.invoice_quota_receipt, InvoiceReceiptListActivity.class);
        TestSupport.waitFor(() -> list.adapter.getCount() == 1);
        View row = list.adapter.getView(0, null, null);
        assertEquals(View.VISIBLE, row.findViewById(R.id.date_application).getVisibility());
        row.findViewById(R.id.speed_progress).performClick();
        InvoiceReceiptDetailsActivity details = TestSupport.next(list, InvoiceReceiptDetailsActivity.class);
        TestSupport.waitFor(() -> details.adapter.getCount() == 1);
        assertEquals("冯办税", details.memberNameView.getText().toString());
        assertEquals("第二分局发票发售点", details.salePointView.getText().toString());
        assertEquals("增值税普通发票\n2\n", TestSupport.texts(details.adapter.getView(0, null, null)));
        row.findViewById(R.id.zxing).performClick(); // its QR code: see InvoiceReceiptCodeTest
        android.content.Intent code = shadowOf(list).getNextStartedActivity();
        assertEquals(InvoiceReceiptCodeActivity.class.getName(), code.getComponent().getClassName());
        assertEquals("2016050300103", code.getStringExtra("ywsqid"));
    }

    @Test
    public void outletsNearMeAreListedNearestFirst() {
        System.setProperty("yst.location", "34.7615,113.6725");
        try {
            InvoiceReceiptListActivity list = open(menu(), R.id.invoice_quota_receipt, InvoiceReceiptListActivity.class);
            ConsumingOutletsActivity outlets = open(list, R.id.btn_right, ConsumingOutletsActivity.class);
            TestSupport.waitFor(() -> outlets.adapter.getCount() == 2);
            View nearest = outlets.adapter.getView(0, null, null);
            assertEquals("示例路自助发票点", value(nearest, R.id.consuming_outlets));
            assertEquals("0.07千米", value(nearest, R.id.jl_txt));
            assertEquals("0.79千米", value(outlets.adapter.getView(1, null, null), R.id.jl_txt));
            nearest.findViewById(R.id.phone_btn).performClick();
            assertEquals("tel:0371-61000116", shadowOf(outlets).getNextStartedActivity().getDataString());
            nearest.findViewById(R.id.location_btn).performClick();
            android.content.Intent map = shadowOf(outlets).getNextStartedActivity();
            assertEquals(MapActivity.class.getName(), map.getComponent().getClassName());
            assertEquals("113.6720", map.getStringExtra("zbx"));
        } finally {
            System.clearProperty("yst.location");
        }
    }

    /** Opens the VAT invoice form and sets its first row to modify 通用定额发票（伍拾元）. */
    static BaseCanMessage_Activity vatFormWithFifties() {
        Delete_declarationActivity list = open(menu(), R.id.vat_invoice, Delete_declarationActivity.class);
        BaseCanMessage_Activity form = open(list, R.id.editor_txt, BaseCanMessage_Activity.class);
        TestSupport.waitFor(() -> "王办税".equals(form.appEdit.getText().toString()));
        PopupWindow shown = popup();
        tap(form.fpMsgAdapter, 0, R.id.base_can_txt16);
        pick(shown, 2); // 修改发票种类
        shown = popup();
        tap(form.fpMsgAdapter, 0, R.id.base_can_txt11);
        pick(shown, 3); // 通用定额发票（伍拾元）
        TestSupport.waitFor(() -> "10".equals(form.saveData.getSaveList().get(0).getMYGPSL()));
        return form;
    }

    @Test
    public void vatInvoiceKindsAreCheckedRowByRowAndSaved() {
        BaseCanMessage_Activity form = vatFormWithFifties();
        PopupWindow shown;
        assertEquals("0902", form.saveData.getSaveList().get(0).getFPZL_DM());
        assertEquals("1", form.saveData.getSaveList().get(0).getGPFS());
        View counts = form.fpMsgAdapter.getView(0, null, null);
        assertTrue(TestSupport.texts(counts).contains(form.getString(R.string.la_mygpsl))); // the counts are shown
        fill(counts, R.id.base_can_txt12, "8");
        row(form, 3).findViewById(R.id.base_can_txt17).performClick(); // footer: one more row
        shown = popup();
        tap(form.fpMsgAdapter, 1, R.id.base_can_txt11);
        pick(shown, 3);
        assertTrue(TestSupport.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("您选择的发票名称重复了！"));
        click(form, R.id.btn_right);
        assertEquals("申请理由不能为空", toast());
        fill(row(form, 1), R.id.base_can_etx7, "经营需要&amp;增加用量");
        click(form, R.id.btn_right);
        assertEquals("第2张发票名称不能为空", toast());
        tap(form.fpMsgAdapter, 1, R.id.base_can_txt11);
        TestSupport.waitFor(() -> popup().isShowing());
        popup().getContentView().findViewById(R.id.cancel).performClick(); // drops the second row
        assertTrue(answer(form, R.id.btn_right).startsWith("申请提交成功"));
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        assertEquals("030011", lastApplication().get("ywDm"));
        assertEquals("0902", lastApplication().get("fpzlDm"));
        assertEquals("8", lastApplication().get("mygpsl"));
        assertEquals("经营需要增加用量", lastApplication().get("zxyy"));
    }

    @Test
    public void vatInvoiceRowCancelledBeforeItsKindDropsItsOwnSaveRow() {
        Delete_declarationActivity list = open(menu(), R.id.vat_invoice, Delete_declarationActivity.class);
        BaseCanMessage_Activity form = open(list, R.id.editor_txt, BaseCanMessage_Activity.class);
        TestSupport.waitFor(() -> "王办税".equals(form.appEdit.getText().toString()));
        row(form, 3).findViewById(R.id.base_can_txt17).performClick(); // a second blank row
        PopupWindow shown = popup();
        tap(form.fpMsgAdapter, 1, R.id.base_can_txt15);
        pick(shown, 2); // its purchase method, no kind yet
        tap(form.fpMsgAdapter, 1, R.id.base_can_txt11);
        TestSupport.waitFor(() -> popup() != shown && popup().isShowing());
        popup().getContentView().findViewById(R.id.cancel).performClick();
        assertEquals(1, form.saveData.getSaveList().size());
        assertEquals("", form.saveData.getSaveList().get(0).getGPFS()); // the first row's, not the dropped one's
    }

    @Test
    public void vatInvoiceKindPickedAgainReplacesTheSavedKind() {
        BaseCanMessage_Activity form = vatFormWithFifties();
        PopupWindow shown;
        shown = popup();
        tap(form.fpMsgAdapter, 0, R.id.base_can_txt11);
        pick(shown, 2); // then 通用定额发票（拾元） instead
        assertEquals("0901", form.saveData.getSaveList().get(0).getFPZL_DM());
        assertEquals("通用定额发票（拾元）", form.saveData.getSaveList().get(0).getFPDM_MC());
        TestSupport.waitFor(() -> "20".equals(form.saveData.getSaveList().get(0).getMYGPSL()));
    }

    @Test
    public void vatInvoiceKindIsAskedAgainAfterTheOperationTypeChanges() {
        BaseCanMessage_Activity form = vatFormWithFifties();
        PopupWindow shown;
        shown = popup();
        tap(form.fpMsgAdapter, 0, R.id.base_can_txt16);
        pick(shown, 3); // 新增发票种类: the row's name is cleared
        fill(row(form, 1), R.id.base_can_etx7, "增加用量");
        click(form, R.id.btn_right);
        assertEquals("第1张发票名称不能为空", toast());
    }

    /** Sets the machine form's first row to modify 通用定额发票（伍拾元）. */
    static void modifyWithFifties(MachinePlayInvoice_Activity form) {
        PopupWindow shown = popup();
        tap(form.fpAdapter, 0, R.id.base_can_txt16);
        pick(shown, 2); // --修改--
        shown = popup();
        tap(form.fpAdapter, 0, R.id.base_can_txt11);
        pick(shown, 3); // 通用定额发票（伍拾元）
        TestSupport.waitFor(() -> !form.loadingDialog.isShowing());
    }

    @Test
    public void machineInvoiceKindsAreSavedThenDocumentsUploaded() throws Exception {
        OnlineApplicationActivity menu = menu();
        MachinePlayInvoice_Activity form = open(menu, R.id.machine_printed_invoice, MachinePlayInvoice_Activity.class);
        click(menu, R.id.edition_vat_invoice);
        assertEquals(MachinePlayInvoice_Activity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        TestSupport.waitFor(() -> "王办税".equals(form.applicantEdit.getText().toString()));
        modifyWithFifties(form);
        PopupWindow shown;
        shown = popup();
        tap(form.fpAdapter, 0, R.id.base_can_txt11);
        pick(shown, 2); // then 通用定额发票（拾元） instead
        TestSupport.waitFor(() -> "20".equals(form.saveData.getSaveList().get(0).getMYGPSL()));
        fill(row(form, 1), R.id.base_can_etx7, "增加用量");
        click(form, R.id.btn_right);
        assertEquals("第1张最高开票限额不能为空", toast());
        shown = popup();
        tap(form.fpAdapter, 0, R.id.base_can_txt17);
        pick(shown, 3); // 万元
        assertTrue(answer(form, R.id.btn_right).startsWith("申请提交成功"));
        assertTrue(form.isFinishing());
        assertEquals("0901", lastApplication().get("fpzlDm"));
        assertEquals("2", lastApplication().get("zgxe"));
        UploadDeclarationTableActivity upload = TestSupport.next(form, UploadDeclarationTableActivity.class);
        TestSupport.waitFor(() -> upload.adapter.getCount() == 2);
        upload.adapter.getView(0, null, null).findViewById(R.id.mcheckBox).performClick();
        click(upload, R.id.btn_right);
        assertEquals("第1项未添加资料", toast());
        upload.adapter.getView(0, null, null).findViewById(R.id.mcheckBox).performClick();
        click(upload, R.id.btn_right);
        assertEquals("请先添加要上传的资料", toast());
        upload.adapter.getView(0, null, null).findViewById(R.id.mcheckBox).performClick();
        // the add cell, then the camera cell; each photo goes in before the two
        grid(upload).performItemClick(null, 1, 1);
        ShadowActivity.IntentForResult add = nextForResult(upload);
        File picked = jpeg(File.createTempFile("picked", ".jpg"));
        shadowOf(upload).receiveResult(add.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        grid(upload).performItemClick(null, 1, 1);
        ShadowActivity.IntentForResult camera = nextForResult(upload);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        jpeg(new File(((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        shadowOf(upload).receiveResult(camera.intent, Activity.RESULT_OK, null);
        assertEquals(4, grid(upload).getAdapter().getCount());
        assertEquals("上传成功", answer(upload, R.id.btn_right));
        Map<?, ?> files = (Map<?, ?>) ((java.util.List<?>) TestSupport.server().table("apps").get(0).get("_files")).get(0);
        assertEquals(2, ((java.util.List<?>) files.get("ids")).size());
    }

    @Test
    public void machineInvoiceKindIsAskedAgainAfterTheOperationTypeChanges() {
        MachinePlayInvoice_Activity form = open(menu(), R.id.machine_printed_invoice, MachinePlayInvoice_Activity.class);
        TestSupport.waitFor(() -> "王办税".equals(form.applicantEdit.getText().toString()));
        modifyWithFifties(form);
        PopupWindow shown;
        shown = popup();
        tap(form.fpAdapter, 0, R.id.base_can_txt16);
        pick(shown, 3); // --增加--: the row's name is cleared
        fill(row(form, 1), R.id.base_can_etx7, "增加用量");
        click(form, R.id.btn_right);
        assertEquals("第1张发票名称不能为空", toast());
    }

    static android.widget.GridView grid(UploadDeclarationTableActivity upload) {
        return (android.widget.GridView) upload.adapter.getView(0, null, null).findViewById(R.id.gridView);
    }
}
