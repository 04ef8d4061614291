/*
 * Selects all of the picker's input text on gaining focus; on losing focus it clears the selection
 * and has the picker validate the text.
 */
package net.velnetix.mobile.yst.widget;

import android.view.View;

class SelectAllFocusListener implements View.OnFocusChangeListener {
    final NumberPicker picker;

    SelectAllFocusListener(NumberPicker picker) {
        this.picker = picker;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            picker.inputText.selectAll();
        } else {
            picker.inputText.setSelection(0, 0);
            picker.validateInputTextView(v);
        }
    }
}
