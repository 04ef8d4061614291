package net.velnetix.mobile.yst.invoice;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;

import net.velnetix.mobile.yst.DeviceShadows;
import net.velnetix.mobile.yst.MainActivity;
import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.TestSupport;
import net.velnetix.mobile.yst.util.QrCodeGenerator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Invoice check (发票查询), filling it from a photo, and the invoice lottery. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {DeviceShadows.SystemInfoShadow.class, DeviceShadows.MediaScannerShadow.class}, instrumentedPackages = "net.velnetix.mobile.yst.util")
public class InvoiceTest {
    /** The seeded taxi invoice (code ending 20033): issued 5 days ago, 35.00. */
    static final String CODE = "141010020033", NUMBER = "00000088";

    @Before
    public void setUp() {
        TestSupport.freshServer();
    }

    /** Launcher -> main screen -> service tab -> 发票查询 row. */
    static TaxInvoiceActivity open() {
        MainActivity main = TestSupport.launch();
        main.findViewById(R.id.radio_server).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.invoice_inquiry).performClick();
        return TestSupport.next(main, TaxInvoiceActivity.class);
    }

    /** Focuses a field and types into it, so leaving the previous field fires its focus listener. */
    static void fill(Activity s, int id, String text) {
        EditText e = s.findViewById(id);
        e.requestFocus();
        e.setText(text);
    }

    /** Taps 查询 (or 抽奖) and returns the toast shown next to it, null when none. */
    static String search(TaxInvoiceActivity s) {
        ShadowToast.reset();
        s.findViewById(R.id.search_txt).performClick();
        return ShadowToast.getLatestToast() == null ? null : lastToast();
    }

    /** Types the captcha the server drew for the screen's current image. */
    static void captcha(TaxInvoiceActivity s) {
        TestSupport.waitFor(() -> TestSupport.server().captcha(s.verifyCode) != null);
        fill(s, R.id.yanzhengma, TestSupport.server().captcha(s.verifyCode));
    }

    /** Waits for a toast (the server's answer brings one) and returns its text. */
    static String lastToast() {
        TestSupport.waitFor(() -> ShadowToast.getLatestToast() != null);
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_title)).getText().toString();
    }

    @Test
    public void verifyAnInvoiceShowsWhoBoughtTheStock() {
        TaxInvoiceActivity s = open();
        fill(s, R.id.edit1, "141010000201");
        fill(s, R.id.edit2, "00001005");
        fill(s, R.id.edit3, "410100000000002");
        captcha(s);
        assertNull(search(s));
        TestSupport.waitFor(() -> s.searchLayout.getVisibility() == View.VISIBLE);
        String shown = TestSupport.texts(s.searchLayout);
        assertTrue(shown, shown.contains("领购纳税人识别号：\n410100000000002\n领购纳税人名称：\n示例商贸有限公司\n发票名称：\n增值税普通发票"));
        assertEquals("", s.verifyCodeEdit.getText().toString());

        fill(s, R.id.edit2, "00009999");
        captcha(s);
        assertNull(search(s));
        assertEquals("无此发票信息，请到国税机关核实！", lastToast());
    }

    @Test
    public void searchChecksTheFormFirst() {
        TaxInvoiceActivity s = open();
        assertEquals("发票代码不能为空", search(s));
        fill(s, R.id.edit1, "141010000201");
        assertEquals("验证码不能为空", search(s));
        fill(s, R.id.yanzhengma, "0000");
        fill(s, R.id.edit2, "1001");
        assertEquals("请输入8位有效数字", search(s));
        fill(s, R.id.edit2, "00001001");
        fill(s, R.id.edit3, "4101");
        assertEquals("识别号不正确", search(s));
        fill(s, R.id.edit3, "410100000000002");
        assertNull(search(s));
        assertEquals("验证码无效!", lastToast());

        // A code ending in 20033 asks for date, amount and contact; the date comes from a picker.
        fill(s, R.id.edit1, CODE);
        fill(s, R.id.edit2, NUMBER);
        assertEquals(View.VISIBLE, s.selectLayout.getVisibility());
        fill(s, R.id.yanzhengma, "0000");
        assertEquals("开票日期不能为空", search(s));
        s.billingTimeEdit.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        Dialog picker = ShadowDialog.getLatestDialog();
        picker.findViewById(R.id.confirm).performClick();
        assertEquals(LocalDate.now().toString(), s.billingTimeEdit.getText().toString());
        fill(s, R.id.total_amount_edit, ".5");
        assertEquals("合计金额不正确", search(s));
        fill(s, R.id.total_amount_edit, "35");
        assertEquals("联系方式不能为空", search(s));

        // Offline the form is not sent.
        fill(s, R.id.contact_edit, "13800000000");
        shadowOf((ConnectivityManager) s.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        s.findViewById(R.id.search_txt).performClick();
        assertEquals(s.getString(R.string.check_your_net), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void enterTheInvoiceLottery() {
        TaxInvoiceActivity s = open();
        fill(s, R.id.edit1, CODE);
        fill(s, R.id.edit2, NUMBER);
        fill(s, R.id.edit3, "410100000000001");
        fill(s, R.id.billing_time_edit, LocalDate.now().minusDays(5).toString());
        fill(s, R.id.total_amount_edit, "35.00");
        fill(s, R.id.contact_edit, "13800000000");
        captcha(s);
        assertNull(search(s));
        TestSupport.waitFor(() -> s.searchLayout.getVisibility() == View.VISIBLE);
        String shown = TestSupport.texts(s.searchLayout);
        assertTrue(shown, shown.contains("发票代码：\n" + CODE + "\n发票号码：\n" + NUMBER + "\n开票日期：\n"
                + LocalDate.now().minusDays(5) + "\n合计金额：\n35.00\n发票状态：\n正常"));

        // The code is one of the lottery's: confirming the offer turns 查询 into 抽奖.
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        Button button = s.findViewById(R.id.search_txt);
        assertEquals("抽奖", button.getText().toString());
        assertNull(search(s));
        assertEquals("此发票信息比对相符，欢迎您参与发票抽奖！", lastToast());
        assertEquals("13800000000", TestSupport.server().table("lottery").get(0).get("contact"));
        assertNull(search(s));
        assertEquals("该发票已经录入，不得重复录入！", lastToast());

        // Leaving the number field ends the lottery mode.
        fill(s, R.id.edit2, NUMBER);
        fill(s, R.id.edit1, CODE);
        assertEquals("查询", button.getText().toString());
    }

    /** A photo of the invoice's printed QR code (code and number), black on white, as a JPEG. */
    static byte[] invoicePhoto() throws Exception {
        Bitmap qr = QrCodeGenerator.createQrCode("01,10," + CODE + "," + NUMBER + ",35.00", 300);
        int[] px = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(px, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        for (int i = 0; i < px.length; i++) {
            px[i] = px[i] == 0 ? 0xFFFFFFFF : px[i];
        }
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        Bitmap.createBitmap(px, qr.getWidth(), qr.getHeight(), Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        return jpeg.toByteArray();
    }

    @Test
    public void photoOfTheInvoiceFillsCodeAndNumber() throws Exception {
        TaxInvoiceActivity s = open();
        s.findViewById(R.id.fp_photo).performClick();
        Intent camera = shadowOf(s).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri out = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Files.write(Paths.get(out.getPath()), invoicePhoto());
        SystemClock.sleep(5); // the copy is named by the clock, which stands still under the test
        shadowOf(s).receiveResult(camera, Activity.RESULT_OK, null);
        InvoicePhotoActivity p = TestSupport.next(s, InvoicePhotoActivity.class);
        p.findViewById(R.id.no).performClick(); // 重拍, then back out of the camera: the shown photo stays
        shadowOf(p).receiveResult(shadowOf(p).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        p.findViewById(R.id.yes).performClick();
        TestSupport.waitFor(p::isFinishing);
        shadowOf(s).receiveResult(p.getIntent(), shadowOf(p).getResultCode(), shadowOf(p).getResultIntent());
        assertEquals(CODE, s.invoiceCodeEdit.getText().toString());
        assertEquals(NUMBER, ((EditText) s.findViewById(R.id.edit2)).getText().toString());
        assertEquals(View.VISIBLE, s.selectLayout.getVisibility());
        assertFalse(new File(p.imagePath).exists());
    }

    @Test
    public void rotatingThePhotoSavesItTurned() throws Exception {
        File photo = File.createTempFile("invoice", ".jpg");
        Bitmap wide = Bitmap.createBitmap(60, 40, Bitmap.Config.RGB_565);
        wide.compress(Bitmap.CompressFormat.JPEG, 90, new FileOutputStream(photo));
        InvoicePhotoActivity p = Robolectric.buildActivity(InvoicePhotoActivity.class,
                new Intent().putExtra("imagePath", photo.getPath())).setup().get();
        p.findViewById(R.id.mat).performClick();
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t instanceof RecognizeThread) {
                t.join();
            }
        }
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(photo.getPath(), size);
        assertEquals(40, size.outWidth);
        assertEquals(60, size.outHeight);
    }
}
