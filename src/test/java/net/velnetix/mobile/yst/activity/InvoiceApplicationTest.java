package net.velnetix.mobile.yst.activity;

import static net.velnetix.mobile.yst.activity.OnlineApplicationTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import java.util.Map;

import net.velnetix.mobile.yst.DeviceShadows;
import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Online applications, invoices: verification, receipts, quota applications, outlets, kinds. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceShadows.SystemInfoShadow.class, instrumentedPackages = "net.velnetix.mobile.yst.util")
public class InvoiceApplicationTest {
    @Before
    public void setUp() {
        TestSupport.freshServer();
        OnlineApplicationActivity.selectedBean = null;
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Types into a field and moves the focus away, as the user leaving it does. */
    static void enter(Activity screen, int id, String value) {
        View field = screen.findViewById(id);
        field.requestFocus();
        ((TextView) field).setText(value);
        field.clearFocus();
    }

    static Map<?, ?> stock(String fpDm) {
        return TestSupport.server().table("stocks").stream().filter(s -> fpDm.equals(s.get("FP_DM"))).findFirst().orElse(null);
    }

    @Test
    public void oneBatchIsVerifiedByHand() {
        Delete_declarationActivity list = open(menu(), R.id.old_invoice, Delete_declarationActivity.class);
        Verification_Activity form = open(list, R.id.editor_ver_txt, Verification_Activity.class);
        TestSupport.waitFor(() -> "正常填开".equals(text(form, R.id.base_can_txt16)) && "张晓明".equals(text(form, R.id.base_can_etx6)));
        click(form, R.id.base_can_txt11);
        pick(null, 3); // 通用定额发票（伍拾元）, the second kind (rows 0, 1 are headers)
        android.widget.PopupWindow kinds = popup();
        click(form, R.id.base_can_txt12);
        pick(kinds, 2);
        assertEquals("50", text(form, R.id.base_can_txt13));
        assertEquals("00000150", text(form, R.id.base_can_txt15));
        enter(form, R.id.base_can_txt13, "60");
        assertEquals("份数不能小于零大于初始份数", ShadowToast.getTextOfLatestToast());
        assertEquals("50", text(form, R.id.base_can_txt13));
        enter(form, R.id.base_can_txt14, "00000090");
        assertEquals("起始号码不能小于原始起始号码且不能大于终止号码!", ShadowToast.getTextOfLatestToast());
        assertEquals("00000101", text(form, R.id.base_can_txt14));
        enter(form, R.id.base_can_txt13, "20");
        assertEquals("00000120", text(form, R.id.base_can_txt15));
        assertEquals("1000.00", text(form, R.id.base_can_txt19));
        assertEquals("29.13", text(form, R.id.base_can_txt20));
        type(form, R.id.base_can_etx6, " ");
        click(form, R.id.send_txt);
        assertEquals("申请人不能为空", ShadowToast.getTextOfLatestToast());
        type(form, R.id.base_can_etx6, "张晓明");
        ShadowToast.reset();
        click(form, R.id.send_txt);
        assertEquals("保存数据成功", TestSupport.waitForToast());
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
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
        android.widget.ListView rows = ((com.dance.ptrlib.PTRListView) form.findViewById(R.id.ptr_listview)).getRefreshableView();
        assertTrue(TestSupport.texts(rows.getAdapter().getView(2, null, rows)).matches("(?s)[拾伍]+元\\n\\d{8}——\\d{8}\\n\\d+\\n"));
        rows.getAdapter().getView(rows.getCount() - 1, null, rows).findViewById(R.id.send_txt).performClick();
        assertEquals("保存数据成功", TestSupport.waitForToast());
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        java.util.List<?> mx = (java.util.List<?>) ((Map<?, ?>) TestSupport.server().table("apps").get(0).get("_data")).get("mx");
        assertFalse(mx.isEmpty());
        for (Object o : mx) {
            Map<?, ?> row = (Map<?, ?>) o;
            assertEquals("10__正常填开", row.get("FPKJQK"));
            assertEquals(String.format("%.2f", Double.parseDouble((String) row.get("JE")) / 1.03 * 0.03), row.get("SE"));
        }
    }
    static android.widget.ListView listOf(Activity screen) {
        return ((com.dance.ptrlib.PTRListView) screen.findViewById(R.id.ptr_listview)).getRefreshableView();
    }

    /** The list's own row at a position (0 is the pull header), as the user sees it. */
    static View row(Activity screen, int position) {
        android.widget.ListView list = listOf(screen);
        return list.getAdapter().getView(position, null, list);
    }

    static void fill(View row, int id, String value) {
        ((TextView) row.findViewById(id)).setText(value);
    }

    @Test
    public void invoiceReceiptFormChecksItsFieldsAndSendsNothing() {
        Delete_declarationActivity list = open(menu(), R.id.invoice_receipt, Delete_declarationActivity.class);
        assertEquals("发票领用", text(list, R.id.txt_title));
        InvoiceReceiptsActivity form = open(list, R.id.editor_txt, InvoiceReceiptsActivity.class);
        TestSupport.waitFor(() -> form.adapter.getCount() == 2 && form.applyDateView.length() > 0);
        View header = row(form, 1);
        assertEquals("示例便利店（个体）", ((TextView) header.findViewById(R.id.base_can_txt1)).getText().toString());
        View send = row(form, 4).findViewById(R.id.send_txt);
        send.performClick();
        assertEquals("购票人员身份证不能为空", ShadowToast.getTextOfLatestToast());
        fill(header, R.id.base_can_txt7, "410100199001010011");
        fill(header, R.id.base_can_txt8, "王办税");
        fill(header, R.id.base_can_txt9, "13900000003");
        ShadowToast.reset();
        send.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getLatestToast());
        assertEquals(3, TestSupport.server().table("apps").size()); // the seeded ones only
    }

    @Test
    public void quotaInvoiceApplicationStaysBelowTheBalanceAndIsListed() {
        InvoiceReceiptListActivity list = open(menu(), R.id.invoice_quota_receipt, InvoiceReceiptListActivity.class);
        TestSupport.waitFor(() -> list.findViewById(R.id.no_data).getVisibility() == View.VISIBLE);
        InvoiceReceiptActivity form = open(list, R.id.editor_txt, InvoiceReceiptActivity.class);
        TestSupport.waitFor(() -> form.invoiceAdapter.getCount() == 2 && form.outletItems.size() == 2 && form.dateView.length() > 0);
        View tens = row(form, 2), fifties = row(form, 3);
        fill(fifties, R.id.base_can_invoicebs, "20"); // 20 x 50 x 50 = 50000, over the 5000 left
        assertEquals("输入金额超出限额!", ShadowToast.getTextOfLatestToast());
        assertEquals("0", ((TextView) fifties.findViewById(R.id.base_can_invoicebs)).getText().toString());
        fill(fifties, R.id.base_can_invoicebs, "1");
        assertEquals("2500.0", ((TextView) fifties.findViewById(R.id.base_can_invoiceje)).getText().toString());
        ShadowToast.reset();
        fill(tens, R.id.base_can_invoicebs, "5"); // 2500 is not below the 2500 left
        assertEquals("输入金额超出限额!", ShadowToast.getTextOfLatestToast());
        fill(tens, R.id.base_can_invoicebs, "4");
        assertEquals("2000.0", ((TextView) tens.findViewById(R.id.base_can_invoiceje)).getText().toString());
        View header = row(form, 1), send = row(form, 4).findViewById(R.id.send_txt);
        fill(header, R.id.base_can_txt7, "410100199001010011");
        fill(header, R.id.base_can_txt8, "王办税");
        fill(header, R.id.base_can_txt9, "13900000003");
        send.performClick();
        assertEquals("发售点名称不能为空", ShadowToast.getTextOfLatestToast());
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
    }
    @Test
    public void pastApplicationShowsItsDetailsAndQrCode() throws Exception {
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
        row.findViewById(R.id.zxing).performClick();
        InvoiceReceiptCodeActivity code = TestSupport.next(list, InvoiceReceiptCodeActivity.class);
        android.graphics.Bitmap qr = ((android.graphics.drawable.BitmapDrawable) ((android.widget.ImageView) code.findViewById(R.id.code_img)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = pixels[i] == 0 ? 0xffffffff : pixels[i]; // drawn on a white screen
        }
        com.google.zxing.BinaryBitmap image = new com.google.zxing.BinaryBitmap(new com.google.zxing.common.HybridBinarizer(
                new com.google.zxing.RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)));
        assertEquals("2016050300103", new com.google.zxing.qrcode.QRCodeReader().decode(image).getText());
    }
    @Test
    public void outletsNearMeAreListedNearestFirst() {
        System.setProperty("yst.location", "34.7615,113.6725");
        try {
            InvoiceReceiptListActivity list = open(menu(), R.id.invoice_quota_receipt, InvoiceReceiptListActivity.class);
            ConsumingOutletsActivity outlets = open(list, R.id.btn_right, ConsumingOutletsActivity.class);
            TestSupport.waitFor(() -> outlets.adapter.getCount() == 2);
            View nearest = outlets.adapter.getView(0, null, null);
            assertEquals("示例路自助发票点", ((TextView) nearest.findViewById(R.id.consuming_outlets)).getText().toString());
            assertEquals("0.07千米", ((TextView) nearest.findViewById(R.id.jl_txt)).getText().toString());
            assertEquals("0.79千米", ((TextView) outlets.adapter.getView(1, null, null).findViewById(R.id.jl_txt)).getText().toString());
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
    @Test
    public void vatInvoiceKindsAreCheckedRowByRowAndSaved() {
        Delete_declarationActivity list = open(menu(), R.id.vat_invoice, Delete_declarationActivity.class);
        BaseCanMessage_Activity form = open(list, R.id.editor_txt, BaseCanMessage_Activity.class);
        TestSupport.waitFor(() -> "王办税".equals(form.appEdit.getText().toString()));
        android.widget.PopupWindow shown = popup();
        form.fpMsgAdapter.getView(0, null, null).findViewById(R.id.base_can_txt16).performClick();
        pick(shown, 2); // 修改发票种类
        shown = popup();
        form.fpMsgAdapter.getView(0, null, null).findViewById(R.id.base_can_txt11).performClick();
        pick(shown, 3); // the taxpayer's second kind, 通用定额发票（伍拾元）
        TestSupport.waitFor(() -> "10".equals(form.saveData.getSaveList().get(0).getMYGPSL()));
        assertEquals("0902", form.saveData.getSaveList().get(0).getFPZL_DM());
        assertEquals("1", form.saveData.getSaveList().get(0).getGPFS());
        row(form, 3).findViewById(R.id.base_can_txt17).performClick(); // footer: add a row
        shown = popup();
        form.fpMsgAdapter.getView(1, null, null).findViewById(R.id.base_can_txt11).performClick();
        pick(shown, 3);
        assertTrue(TestSupport.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("您选择的发票名称重复了！"));
        click(form, R.id.btn_right);
        assertEquals("申请理由不能为空", ShadowToast.getTextOfLatestToast());
        ((TextView) row(form, 1).findViewById(R.id.base_can_etx7)).setText("经营需要&amp;增加用量");
        click(form, R.id.btn_right);
        assertEquals("第2张发票名称不能为空", ShadowToast.getTextOfLatestToast());
        shown = popup();
        form.fpMsgAdapter.getView(1, null, null).findViewById(R.id.base_can_txt11).performClick();
        TestSupport.waitFor(() -> popup() != null && popup().isShowing());
        popup().getContentView().findViewById(R.id.cancel).performClick(); // drops the second row
        ShadowToast.reset();
        click(form, R.id.btn_right);
        assertTrue(TestSupport.waitForToast().startsWith("申请提交成功"));
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        Map<?, ?> sent = (Map<?, ?>) TestSupport.server().table("apps").get(0).get("_data");
        assertEquals("030011", sent.get("ywDm"));
        assertEquals("0902", sent.get("fpzlDm"));
        assertEquals("经营需要增加用量", sent.get("zxyy"));
    }
    @Test
    public void machineInvoiceKindsAreSavedThenDocumentsAsked() {
        OnlineApplicationActivity menu = menu();
        MachinePlayInvoice_Activity form = open(menu, R.id.machine_printed_invoice, MachinePlayInvoice_Activity.class);
        click(menu, R.id.edition_vat_invoice);
        assertEquals(MachinePlayInvoice_Activity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        TestSupport.waitFor(() -> "王办税".equals(form.applicantEdit.getText().toString()));
        android.widget.PopupWindow shown = popup();
        form.fpAdapter.getView(0, null, null).findViewById(R.id.base_can_txt16).performClick();
        pick(shown, 2); // --修改--
        shown = popup();
        form.fpAdapter.getView(0, null, null).findViewById(R.id.base_can_txt11).performClick();
        pick(shown, 2); // 通用定额发票（拾元）
        TestSupport.waitFor(() -> "20".equals(form.saveData.getSaveList().get(0).getMYGPSL()));
        click(form, R.id.btn_right);
        assertEquals("申请理由不能为空", ShadowToast.getTextOfLatestToast());
        fill(row(form, 1), R.id.base_can_etx7, "增加用量");
        click(form, R.id.btn_right);
        assertEquals("第1张最高开票限额不能为空", ShadowToast.getTextOfLatestToast());
        shown = popup();
        form.fpAdapter.getView(0, null, null).findViewById(R.id.base_can_txt17).performClick();
        pick(shown, 3); // 万元
        ShadowToast.reset();
        click(form, R.id.btn_right);
        assertTrue(TestSupport.waitForToast().startsWith("申请提交成功"));
        assertTrue(form.isFinishing());
        Map<String, Object> app = TestSupport.server().table("apps").get(0);
        assertEquals("0901", ((Map<?, ?>) app.get("_data")).get("fpzlDm"));
        assertEquals("2", ((Map<?, ?>) app.get("_data")).get("zgxe"));
        UploadDeclarationTableActivity upload = TestSupport.next(form, UploadDeclarationTableActivity.class);
        TestSupport.waitFor(() -> upload.adapter.getCount() == 2);
        upload.adapter.getView(0, null, null).findViewById(R.id.mcheckBox).performClick();
        click(upload, R.id.btn_right);
        assertEquals("第1项未添加资料", ShadowToast.getTextOfLatestToast());
        upload.adapter.getView(0, null, null).findViewById(R.id.mcheckBox).performClick();
        click(upload, R.id.btn_right);
        assertEquals("请先添加要上传的资料", ShadowToast.getTextOfLatestToast());
    }
}
