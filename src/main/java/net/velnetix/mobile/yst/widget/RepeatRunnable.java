/*
 * Steps the picker by one in the chosen direction, then reposts itself after repeatInterval, so it
 * repeats until removed from the picker's queue.
 */
package net.velnetix.mobile.yst.widget;

class RepeatRunnable implements Runnable {
    final NumberPicker picker;
    private boolean increment;

    RepeatRunnable(NumberPicker picker) {
        this.picker = picker;
    }

    final void setIncrement(boolean increment) {
        this.increment = increment;
    }

    @Override
    public void run() {
        picker.changeValueByOne(increment);
        picker.postDelayed(this, picker.repeatInterval);
    }
}
