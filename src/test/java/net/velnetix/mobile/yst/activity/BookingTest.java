package net.velnetix.mobile.yst.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.dance.ptrlib.PTRListView;

import java.util.Map;

import net.velnetix.mobile.yst.App;
import net.velnetix.mobile.yst.DeviceShadows;
import net.velnetix.mobile.yst.MainActivity;
import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.TestSupport;
import net.velnetix.mobile.yst.bean.BookingServiceBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Booking at tax halls: choose a hall, book a slot, its map, my bookings. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceShadows.SystemInfoShadow.class, instrumentedPackages = "net.velnetix.mobile.yst.util")
public class BookingTest {
    @Before
    public void setUp() {
        TestSupport.freshServer();
        ((App) RuntimeEnvironment.getApplication()).clearVersionFlag();
    }

    /** Rows below the pull-to-refresh list's loading header, which takes position 0. */
    static int rows(AdapterView<?> list) {
        return list.getCount() - headers(list);
    }

    private static int headers(AdapterView<?> list) {
        return list instanceof ListView ? ((ListView) list).getHeaderViewsCount() : 0;
    }

    static View row(AdapterView<?> list, int i) {
        return list.getAdapter().getView(i + headers(list), null, (ViewGroup) list);
    }

    static void tap(AdapterView<?> list, int i) {
        int p = i + headers(list);
        list.performItemClick(row(list, i), p, p);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static ListView list(android.app.Activity a) {
        return ((PTRListView) a.findViewById(R.id.ptr_listview)).getRefreshableView();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(android.app.Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    private static ReservationService_Activity halls(String nsrsbh) {
        Intent intent = new Intent().putExtra("nsrsbh", nsrsbh);
        ReservationService_Activity a = Robolectric.buildActivity(ReservationService_Activity.class, intent).setup().get();
        TestSupport.waitFor(() -> rows(list(a)) == 3);
        return a;
    }

    private static ReservationServiceDetail_Activity detail(String nsrsbh) {
        ReservationService_Activity halls = halls(nsrsbh);
        TestSupport.waitFor(() -> halls.loaded);
        tap(list(halls), 0);
        ReservationServiceDetail_Activity d = TestSupport.next(halls, ReservationServiceDetail_Activity.class);
        TestSupport.waitFor(() -> d.allServiceDates != null && !d.loadingDialog.isShowing());
        // the next workday: today's slots that have ended are not offered
        d.nextDayRadio.performClick();
        AdapterView<?> slots = d.findViewById(R.id.select_time);
        TestSupport.waitFor(() -> rows(slots) == 4 && !d.loadingDialog.isShowing());
        return d;
    }

    private static Map<String, Object> booking(String sessionId) {
        for (Map<String, Object> b : TestSupport.server().table("bookings")) {
            if (sessionId.equals(b.get("sessionId"))) {
                return b;
            }
        }
        return null;
    }

    @Test
    public void chooseHallByListNearbyAndDistrict() {
        MainActivity main = TestSupport.launch();
        main.findViewById(R.id.radio_server).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.appointment_service).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        findEdit(ask.getWindow().getDecorView()).setText(LoginDriver.ID);
        findButton(ask.getWindow().getDecorView(), "确定").performClick();
        ReservationService_Activity a = TestSupport.next(main, ReservationService_Activity.class);
        ListView halls = list(a);
        TestSupport.waitFor(() -> rows(halls) == 3);
        assertEquals("", text(row(halls, 0), R.id.txt_jl));

        // nearby: the stand-in device is at 34.7466,113.6253, a few hundred metres from hall H02
        a.findViewById(R.id.area).performClick();
        TestSupport.waitFor(() -> !text(row(halls, 0), R.id.txt_jl).isEmpty());
        assertEquals("示例二区办税服务厅", text(row(halls, 0), R.id.title));
        assertEquals("0.40千米", text(row(halls, 0), R.id.txt_jl));
        assertEquals("3.84千米", text(row(halls, 1), R.id.txt_jl));

        a.findViewById(R.id.sort).performClick();
        AdapterView<?> districts = a.findViewById(R.id.mGrid);
        TestSupport.waitFor(() -> rows(districts) == 3);
        tap(districts, 1);
        assertEquals("示例二区", text(a, R.id.sort));
        assertEquals(View.GONE, a.findViewById(R.id.filter_view).getVisibility());
        TestSupport.waitFor(() -> text(row(halls, 0), R.id.txt_jl).isEmpty());

        assertTrue(a.loaded);
        tap(halls, 0);
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(ReservationServiceDetail_Activity.class.getName(), open.getComponent().getClassName());
        assertEquals(LoginDriver.ID, open.getStringExtra("nsrsbh"));
        assertEquals("示例区第一办税服务厅", ((BookingServiceBean) open.getSerializableExtra("bookingService")).getSWJG_MC());
        a.findViewById(R.id.btn_right).performClick();
        assertEquals(TaxnavigationActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    /** How many of the lists in the view tree show the given number of rows. */
    private static int lists(View v, int rows) {
        int n = v instanceof ListView && rows((ListView) v) == rows ? 1 : 0;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                n += lists(((ViewGroup) v).getChildAt(i), rows);
            }
        }
        return n;
    }

    private static EditText findEdit(View v) {
        if (v instanceof EditText) {
            return (EditText) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText e = findEdit(((ViewGroup) v).getChildAt(i));
                if (e != null) {
                    return e;
                }
            }
        }
        return null;
    }

    private static View findButton(View v, String label) {
        if (v instanceof TextView && label.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View b = findButton(((ViewGroup) v).getChildAt(i), label);
                if (b != null) {
                    return b;
                }
            }
        }
        return null;
    }

    @Test
    public void bookAFreeSlotThenItIsFullAndShowsInMyBookings() {
        ReservationServiceDetail_Activity d = detail(LoginDriver.ID);
        AdapterView<?> items = d.findViewById(R.id.select_item);
        assertEquals(2, rows(items));
        assertTrue(text(d, R.id.rToDay).matches("\\d+月\\d+日"));
        AdapterView<?> slots = d.findViewById(R.id.select_time);
        assertEquals("剩余1人", text(row(slots, 3), R.id.last));
        tap(slots, 3);
        d.findViewById(R.id.btn_out).performClick();
        String told = TestSupport.waitForToast();
        assertEquals("预约成功,请凭预约密码ab8826按时取号", told);
        assertTrue(d.isFinishing());
        Map<String, Object> kept = TestSupport.server().table("bookings").get(0);
        assertEquals("T4", kept.get("timeSliceId"));
        assertEquals("I01", kept.get("bookTicketItmeId"));
        assertEquals(LoginDriver.ID, kept.get("bookIdentity"));
        assertTrue(String.valueOf(kept.get("bookStartTime")).endsWith(" 15:30:00"));

        // the slot of one place is now full and can't be chosen
        ReservationServiceDetail_Activity again = detail(LoginDriver.ID);
        AdapterView<?> slots2 = again.findViewById(R.id.select_time);
        assertEquals("已约满", text(row(slots2, 3), R.id.last));
        tap(slots2, 3);
        assertNull(again.selectedTime);
        again.findViewById(R.id.btn_out).performClick();
        assertEquals("请选择预约时间", ShadowToast.getTextOfLatestToast());

        LoginDriver.logIn();
        ServiceHistoryActivity mine = Robolectric.buildActivity(ServiceHistoryActivity.class).setup().get();
        TestSupport.waitFor(() -> "15:30:00-17:00:00".equals(text(mine, R.id.service_time)));
        assertEquals("一楼综合服务区", text(mine, R.id.change_title));
    }

    @Test
    public void hallShowsOnTheMap() {
        ReservationServiceDetail_Activity d = detail(LoginDriver.ID);
        d.findViewById(R.id.address_Info).performClick();
        ReservationServiceBaiduMap_Activity map = TestSupport.next(d, ReservationServiceBaiduMap_Activity.class);
        assertEquals("示例区第一办税服务厅", text(map, R.id.txt_title));
        BaiduMap bm = map.baiduMap;
        assertEquals(34.7580, bm.getTarget().latitude, 1e-9);
        assertEquals(113.6650, bm.getTarget().longitude, 1e-9);
        assertEquals(12f, bm.getZoom(), 0f);
        assertEquals(34.7580, bm.getLocationData().latitude, 1e-9);
    }

    @Test
    public void checkThenCancelMyBooking() {
        LoginDriver.logIn();
        ReservationService_Activity a = halls(LoginDriver.ID);
        a.findViewById(R.id.service_history).performClick();
        ServiceHistoryActivity h = TestSupport.next(a, ServiceHistoryActivity.class);
        View page = h.findViewById(R.id.service_layout);
        TestSupport.waitFor(() -> "二楼申报区".equals(text(h, R.id.change_title)));
        assertEquals("09:00:00-11:00:00", text(h, R.id.service_time));
        assertEquals("申报纳税", text(h, R.id.service_business));
        assertEquals("未取号", text(h, R.id.service_status));
        assertEquals("ab8826", text(h, R.id.tickets_password));
        assertEquals(View.VISIBLE, page.getVisibility());

        h.findViewById(R.id.has_done_it).performClick();
        TestSupport.waitFor(() -> lists(h.findViewById(R.id.viewpager), 2) == 2);
        h.findViewById(R.id.btn_out).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.no).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("0", booking("S901").get("state"));
        assertFalse(h.isFinishing());

        h.findViewById(R.id.btn_out).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        TestSupport.waitFor(h::isFinishing);
        assertEquals("取消预约成功!", ShadowToast.getTextOfLatestToast());
        assertEquals("2", booking("S901").get("state"));
    }

    @Test
    public void unknownTaxpayerOrOfflineCannotBook() {
        ReservationService_Activity a = halls("410199999999999");
        TestSupport.waitFor(() -> !a.loadingDialog.isShowing());
        tap(list(a), 0);
        assertEquals("请到大厅开通预约权限", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());

        ConnectivityManager cm = (ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        a.findViewById(R.id.sort).performClick();
        assertEquals("网络不可用，请检查您的网络", ShadowToast.getTextOfLatestToast());
        assertEquals(0, rows((AdapterView<?>) a.findViewById(R.id.mGrid)));
    }
}
