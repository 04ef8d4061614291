package net.velnetix.mobile.yst.activity;

import static net.velnetix.mobile.yst.activity.OnlineApplicationTest.*;
import static org.junit.Assert.*;

import android.view.MotionEvent;
import android.widget.TextView;

import net.velnetix.mobile.yst.DeviceShadows;
import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Online applications on filed declarations: a repeat deduction, deleting a declaration. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceShadows.SystemInfoShadow.class, instrumentedPackages = "net.velnetix.mobile.yst.util")
public class DeclarationApplicationTest {
    @Before
    public void setUp() {
        TestSupport.freshServer();
        OnlineApplicationActivity.selectedBean = null;
    }

    @Test
    public void repeatDeductionPicksAnUnpaidDeclaration() {
        AgainDeduction_Activity form = open(menu("410100000000002", "111111"), R.id.debit_again, AgainDeduction_Activity.class);
        click(form, R.id.send_txt);
        assertEquals("税种名称不能为空", ShadowToast.getTextOfLatestToast());
        form.findViewById(R.id.cxsz_txt).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        TestSupport.waitFor(() -> form.debitAdapter.getCount() == 1);
        pick(null, 2); // rows 0, 1 are headers
        assertEquals("---增值税---", ((TextView) form.findViewById(R.id.cxsz_txt)).getText().toString());
        String from = ((TextView) form.findViewById(R.id.sssq_txt)).getText().toString();
        assertTrue(from, from.matches("\\d{4}-\\d{2}-01"));
        ShadowToast.reset();
        click(form, R.id.send_txt);
        // this taxpayer has signed no deduction agreement
        assertEquals("未签订委托划缴协议,不能扣款", TestSupport.waitForToast());
    }
}
