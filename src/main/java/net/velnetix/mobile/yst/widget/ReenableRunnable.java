/*
 * Posted task that refreshes the picker's state, then sets its actionEnabled flag back to true.
 */
package net.velnetix.mobile.yst.widget;

class ReenableRunnable implements Runnable {
    final NumberPicker picker;

    ReenableRunnable(NumberPicker picker) {
        this.picker = picker;
    }

    @Override
    public void run() {
        picker.refreshState();
        picker.actionEnabled = true;
    }
}
