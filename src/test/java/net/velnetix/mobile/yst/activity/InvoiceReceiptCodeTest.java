package net.velnetix.mobile.yst.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import net.velnetix.mobile.yst.MainActivity;
import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.TestSupport;
import net.velnetix.mobile.yst.api.TaxServiceApi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The QR code of an invoice-collection request (定额发票申领), from the request list. */
@RunWith(RobolectricTestRunner.class)
public class InvoiceReceiptCodeTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.freshServer();
        // A quota-invoice request the taxpayer sent earlier.
        String data = "{\"NSRSBH\":\"" + LoginDriver.ID + "\",\"SQRQ\":\"2020-01-01\",\"MX\":[{\"FPZL_DM\":\"0901\",\"BS\":\"1\",\"JE\":\"500\"}]}";
        HttpURLConnection post = (HttpURLConnection) new URL(TaxServiceApi.pingJkMirror()).openConnection();
        post.setDoOutput(true);
        try (OutputStream out = post.getOutputStream()) {
            out.write(("BEANID=boFplgDataSaveWSSQ&DATA=" + URLEncoder.encode(data, "UTF-8")).getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, post.getResponseCode());
    }

    @Test
    public void requestCodeShowsItsIdAsAQrCode() throws Exception {
        LoginDriver.logIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.radio_handle).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.online_application).performClick();
        OnlineApplicationActivity menu = TestSupport.next(main, OnlineApplicationActivity.class);
        menu.findViewById(R.id.invoice_quota_receipt).performClick();
        InvoiceReceiptListActivity list = TestSupport.next(menu, InvoiceReceiptListActivity.class);
        TestSupport.waitFor(() -> list.receipts.size() == 1);
        ListView rows = list.ptrListView.getRefreshableView();
        rows.layout(0, 0, 320, 480);
        rows.getChildAt(rows.getHeaderViewsCount()).findViewById(R.id.zxing).performClick();
        InvoiceReceiptCodeActivity code = TestSupport.next(list, InvoiceReceiptCodeActivity.class);

        Map<String, Object> request = TestSupport.server().table("apps").get(0);
        Bitmap qr = ((BitmapDrawable) ((ImageView) code.findViewById(R.id.code_img)).getDrawable()).getBitmap();
        int side = qr.getWidth();
        assertEquals(code.getResources().getDisplayMetrics().widthPixels * 2 / 3, side);
        int[] px = new int[side * side];
        qr.getPixels(px, 0, side, 0, 0, side, side);
        for (int i = 0; i < px.length; i++) {
            px[i] = px[i] == 0 ? 0xFFFFFFFF : px[i]; // shown on the screen's white
        }
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(side, side, px)))).getText();
        assertEquals(request.get("YWSQ_ID"), text);
    }
}
