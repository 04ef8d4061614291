package net.velnetix.mobile.yst.calendar;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import java.time.LocalDate;

import net.velnetix.mobile.yst.DeviceShadows;
import net.velnetix.mobile.yst.MainActivity;
import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The tax calendar (纳税日历), opened from the service tab's row. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceShadows.SystemInfoShadow.class, instrumentedPackages = "net.velnetix.mobile.yst.util")
public class CalendarTest {
    @Before
    public void setUp() {
        TestSupport.freshServer();
    }

    private static String text(CalendarActivity screen, int id) {
        TextView view = screen.findViewById(id);
        return view == null ? "" : view.getText().toString();
    }

    /** Taps a month button; returns the toast it brings, or waits for that month's deadline. */
    private static String step(CalendarActivity screen, int button, int month, int deadline) {
        ShadowToast.reset();
        screen.findViewById(button).performClick();
        if (ShadowToast.getLatestToast() == null) {
            TestSupport.waitFor(() -> text(screen, R.id.calendar_txt1).endsWith(
                    "\"消费税\"例征期: " + month + "月1日-" + month + "月" + deadline + "日"));
        }
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void deadlineOfATaxTypeAndMonthWithinTheYear() {
        MainActivity main = TestSupport.launch();
        main.findViewById(R.id.radio_server).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.syndrome_calendar).performClick();
        CalendarActivity screen = TestSupport.next(main, CalendarActivity.class);

        // Opens on this month with the VAT deadline, the month's last day.
        LocalDate today = LocalDate.now();
        int month = today.getMonthValue();
        TestSupport.waitFor(() -> text(screen, R.id.calendar_txt1).length() > 0);
        assertEquals(today.getYear() + "年" + month + "月", text(screen, R.id.Top_Date));
        assertEquals("本月申报提醒：\"增值税\"例征期: " + month + "月1日-" + month + "月" + today.lengthOfMonth() + "日",
                text(screen, R.id.calendar_txt1));
        assertEquals("年度汇算清缴截止日期：" + today.getYear() + "-5-31", text(screen, R.id.calendar_txt2));
        assertEquals(today.withDayOfMonth(today.lengthOfMonth()).getDayOfYear(), screen.serviceCalendar.get(java.util.Calendar.DAY_OF_YEAR));

        // Consumption tax is due on the 15th; the month buttons keep the tax type, within this year.
        screen.findViewById(R.id.consumption_tax).performClick();
        TestSupport.waitFor(() -> text(screen, R.id.calendar_txt1).contains("消费税"));
        if (month == 1) {
            assertEquals("只能显示本年度数据", step(screen, R.id.btn_pre_month, 0, 0));
        } else {
            assertNull(step(screen, R.id.btn_pre_month, --month, 15));
        }
        while (step(screen, R.id.btn_next_month, month + 1, 15) == null) {
            month++;
        }
        assertEquals(12, month);
        assertEquals(today.getYear() + "年12月", text(screen, R.id.Top_Date));
        assertEquals("只能显示本年度数据", ShadowToast.getTextOfLatestToast());
    }
}
