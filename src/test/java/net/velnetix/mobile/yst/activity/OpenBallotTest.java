package net.velnetix.mobile.yst.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import net.velnetix.mobile.yst.MainActivity;
import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The mobile-invoicing menu (手机开票), a row of the logged-in service tab. */
@RunWith(RobolectricTestRunner.class)
public class OpenBallotTest {
    @Before
    public void setUp() {
        TestSupport.freshServer();
    }

    private static String title(android.app.Activity screen) {
        return ((TextView) screen.findViewById(R.id.txt_title)).getText().toString();
    }

    @Test
    public void menuOpensIssuingAndTheInvoiceQueries() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.radio_handle).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.phone_billing).performClick();
        TestSupport.next(main, LoadingActivity.class);

        LoginDriver.logIn();
        main.findViewById(R.id.phone_billing).performClick();
        OpenBallot_Activity menu = TestSupport.next(main, OpenBallot_Activity.class);
        assertEquals("手机开票", title(menu));
        menu.findViewById(R.id.open_tax1).performClick();
        assertEquals("普通发票开具", title(TestSupport.next(menu, NormalOpen_Activity.class)));
        assertTrue(menu.isFinishing());

        main.findViewById(R.id.phone_billing).performClick();
        menu = TestSupport.next(main, OpenBallot_Activity.class);
        menu.findViewById(R.id.btn_right).performClick();
        InvoiceQueries_Activity queries = TestSupport.next(menu, InvoiceQueries_Activity.class);
        assertTrue(menu.isFinishing());
        queries.findViewById(R.id.tax3).performClick();
        assertEquals("库存查询", title(TestSupport.next(queries, InventoryQuery_Activity.class)));
    }
}
