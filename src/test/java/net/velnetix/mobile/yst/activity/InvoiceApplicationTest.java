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
}
