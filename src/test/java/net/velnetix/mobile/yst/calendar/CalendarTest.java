package net.velnetix.mobile.yst.calendar;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;
import java.time.LocalDate;

import net.velnetix.mobile.yst.DeviceShadows;
import net.velnetix.mobile.yst.MainActivity;
import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.TestSupport;
import net.velnetix.mobile.yst.WelcomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** B1: the tax calendar, opened from the service tab's 纳税日历 row. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceShadows.SystemInfoShadow.class, instrumentedPackages = "net.velnetix.mobile.yst.util")
public class CalendarTest {
    @Before
    public void setUp() {
        TestSupport.freshServer();
    }

    private static String info(CalendarActivity screen) {
        return ((TextView) screen.findViewById(R.id.calendar_txt1)).getText().toString();
    }

    @Test
    public void deadlineOfATaxTypeAndMonthWithinTheYear() {
        WelcomeActivity splash = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        TestSupport.waitFor(splash::isFinishing);
        MainActivity main = TestSupport.next(splash, MainActivity.class);
        main.findViewById(R.id.radio_server).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.syndrome_calendar).performClick();
        CalendarActivity screen = TestSupport.next(main, CalendarActivity.class);
        TestSupport.waitFor(() -> screen.findViewById(R.id.calendar_txt1) != null && info(screen).length() > 0);
        LocalDate today = LocalDate.now();
        LocalDate last = today.withDayOfMonth(today.lengthOfMonth());
        System.out.println("INFO " + info(screen) + " | " + TestSupport.texts(screen.getWindow().getDecorView()));
        assertEquals(today.getYear() + "年" + today.getMonthValue() + "月",
                ((TextView) screen.findViewById(R.id.Top_Date)).getText().toString());
        assertTrue(info(screen), info(screen).endsWith("\"增值税\"例征期: " + today.getMonthValue() + "月1日-" + last.getMonthValue() + "月" + last.getDayOfMonth() + "日"));

        screen.findViewById(R.id.consumption_tax).performClick();
        TestSupport.waitFor(() -> info(screen).contains("消费税"));
        System.out.println("INFO " + info(screen));
        ShadowToast.reset();
        int month = today.getMonthValue();
        while (ShadowToast.getLatestToast() == null) {
            final int want = month;
            screen.findViewById(R.id.btn_next_month).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            if (ShadowToast.getLatestToast() == null) {
                month++;
                final int m = month;
                TestSupport.waitFor(() -> info(screen).contains(": " + m + "月1日"));
                System.out.println("INFO " + info(screen));
            }
        }
        assertEquals(12, month);
        assertEquals("只能显示本年度数据", ShadowToast.getTextOfLatestToast());
    }
}
