/*
 * Callback that receives the chosen DayInfo.
 */
package net.velnetix.mobile.yst.calendar;

public abstract interface SelectListener {
    
    public abstract void onSelect(DayInfo date);
}
