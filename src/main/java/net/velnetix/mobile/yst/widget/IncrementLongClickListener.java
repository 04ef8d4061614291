/*
 * On a long press of the increment view or any other view it is attached to, cancels the picker's
 * pending callbacks, clears text focus, and posts an immediate one-step change up or down.
 */
package net.velnetix.mobile.yst.widget;

import android.view.View;

import net.velnetix.mobile.yst.R;

class IncrementLongClickListener implements View.OnLongClickListener {
    final NumberPicker picker;

    IncrementLongClickListener(NumberPicker picker) {
        this.picker = picker;
    }

    @Override
    public boolean onLongClick(View view) {
        // consume by default
        picker.removeAllCallbacks();
        picker.inputText.clearFocus();
        if (view.getId() == R.id.increment) {
            picker.postChangeValueByOne(true, 0L);
        } else {
            picker.postChangeValueByOne(false, 0L);
        }
        // Returning true consumes the long press, so no click follows it.
        return true;
    }
}
