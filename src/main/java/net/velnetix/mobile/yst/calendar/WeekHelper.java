/*
 * Converts weekday numbers into 1-based indices and looks up short Chinese weekday names by those
 * indices.
 */
package net.velnetix.mobile.yst.calendar;

public class WeekHelper {
    
    /**
     * 星期单词
     */
    private static final String[] WEEK_NAMES = buildWeekNames();
    
    /**
     * 按模式换算星期序号，模式不为1或2时返回-1
     */
    public static int resolveWeekIndex(int weekday, int weekday_mode) {
        int weekIndex = -1;
        // Mode 2 adds two and wraps past 7 back to 1: weekday 5 gives 7, weekday 6 gives 8, which
        // becomes 1.
        if (weekday_mode == 2) {
            weekIndex = weekday + 2;
            if (weekIndex > 7) {
                weekIndex = 1;
            }
        }
        if (weekday_mode == 1) {
            weekIndex = weekday + 1;
        }
        return weekIndex;
    }
    
    /**
     * 获取星期名称
     */
    public static String getWeekName(int weekday) {
        return WEEK_NAMES[weekday];
    }
    
    /**
     * 星期名称合集
     */
    private static String[] buildWeekNames() {
        // Only slots 1 to 7 hold names, so indices 0, 8 and 9 return null from getWeekName.
        String[] array = new String[10];
        array[1] = "周日";
        array[2] = "周一";
        array[3] = "周二";
        array[4] = "周三";
        array[5] = "周四";
        array[6] = "周五";
        array[7] = "周六";
        return array;
    }
    
}
