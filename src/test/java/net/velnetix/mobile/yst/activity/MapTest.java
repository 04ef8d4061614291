package net.velnetix.mobile.yst.activity;

import static net.velnetix.mobile.yst.activity.BookingTest.list;
import static net.velnetix.mobile.yst.activity.BookingTest.row;
import static net.velnetix.mobile.yst.activity.BookingTest.rows;
import static net.velnetix.mobile.yst.activity.BookingTest.text;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.location.Address;
import android.location.Geocoder;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import java.io.IOException;
import java.time.Duration;
import java.util.List;

import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

/** Tax-hall navigation: find a hall by name, plan driving and transit routes to it. */
@RunWith(RobolectricTestRunner.class)
public class MapTest {
    @Before
    public void setUp() {
        TestSupport.freshServer();
    }

    private static void pull(View v, float dy) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 300, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 300 + dy, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    private static MapActivity openMap() {
        TaxnavigationActivity nav = Robolectric.buildActivity(TaxnavigationActivity.class).setup().get();
        ListView halls = list(nav);
        TestSupport.waitFor(() -> rows(halls) == 3);
        row(halls, 0).findViewById(R.id.item_info).performClick();
        return TestSupport.next(nav, MapActivity.class);
    }

    @Test
    public void findHallByNameAndPlanRoutes() {
        TaxnavigationActivity nav = Robolectric.buildActivity(TaxnavigationActivity.class).setup().get();
        ListView halls = list(nav);
        TestSupport.waitFor(() -> rows(halls) == 3);
        ((EditText) nav.findViewById(R.id.edit)).setText("新区");
        assertEquals(View.VISIBLE, nav.findViewById(R.id.ser_del).getVisibility());
        nav.findViewById(R.id.search).performClick();
        TestSupport.waitFor(() -> rows(halls) == 1);
        assertEquals("示例新区办税服务厅", text(row(halls, 0), R.id.txt_title));
        nav.findViewById(R.id.ser_del).performClick();
        TestSupport.waitFor(() -> rows(halls) == 3);
        // pulling up asks for page 2 (rows 11-20): none, the rows stay
        pull(nav.findViewById(R.id.ptr_listview), -300);
        TestSupport.waitFor(() -> nav.firstPage == 2);
        assertEquals(3, rows(halls));
        pull(nav.findViewById(R.id.ptr_listview), 300);
        TestSupport.waitFor(() -> nav.firstPage == 1);
        assertEquals(3, rows(halls));

        row(halls, 0).findViewById(R.id.item_title).performClick();
        View hall = row(halls, 0);
        assertEquals(View.VISIBLE, hall.findViewById(R.id.item_info).getVisibility());
        hall.findViewById(R.id.item_info).performClick();
        MapActivity map = TestSupport.next(nav, MapActivity.class);
        assertEquals("终点：示例区第一办税服务厅", text(map, R.id.end));

        // the first fix starts a driving search from the device (34.7466,113.6253) to the hall
        TestSupport.waitFor(() -> "最快".equals(text(map, R.id.info_2)));
        assertEquals("7分钟|3公里", text(map, R.id.info_1));
        assertEquals(2, map.baiduMap.getOverlays().size());

        map.findViewById(R.id.transit).performClick();
        TestSupport.waitFor(() -> "公交".equals(text(map, R.id.info_1)));
        assertEquals("15分钟丨3公里", text(map, R.id.info_2));

        map.findViewById(R.id.map_info).performClick();
        assertTrue(map.routePopup.isShowing());
        ListView steps = map.routePopup.getContentView().<com.dance.ptrlib.PTRListView>findViewById(R.id.ptr_listview)
                .getRefreshableView();
        assertEquals(3, rows(steps));
        assertEquals("在郑州乘坐公交3842米到达终点", text(row(steps, 1), R.id.zhengce_title));
    }

    @Test
    public void replyOfNothingEndsTheLoading() {
        TaxnavigationActivity nav = Robolectric.buildActivity(TaxnavigationActivity.class).setup().get();
        TestSupport.waitFor(() -> rows(list(nav)) == 3);
        View v = nav.findViewById(R.id.ptr_listview);
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 300, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 600, 0));
        nav.loadingDialog.show();
        assertTrue(nav.listView.isRefreshing());
        new BookingCallback(nav).onResponse(null);
        assertFalse(nav.listView.isRefreshing());
        assertFalse(nav.loadingDialog.isShowing());
    }

    /** A device whose geocoding service fails: the city for transit searches becomes "". */
    @Implements(Geocoder.class)
    public static class FailingGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int max) throws IOException {
            throw new IOException("geocoder unavailable");
        }
    }

    @Test
    @Config(shadows = FailingGeocoder.class)
    public void transitWithoutACityFallsBackToDriving() {
        MapActivity map = openMap();
        TestSupport.waitFor(() -> map.baiduMap.getOverlays().size() == 2);
        ShadowToast.reset();
        map.findViewById(R.id.transit).performClick();
        assertTrue(map.baiduMap.getOverlays().isEmpty());
        assertEquals("抱歉，未找到公交路线转为自驾路线", TestSupport.waitForToast());
        TestSupport.waitFor(() -> map.baiduMap.getOverlays().size() == 2);
        assertEquals(1, map.routeType);
        assertEquals("最快", text(map, R.id.info_2));
    }
}
