/*
 * Filters typing in a NumberPicker's text field. Without displayed values it accepts only
 * NumberPicker.ACCEPTED_CHARS and rejects any edit whose resulting value, by getSelectedPos,
 * exceeds maxValue. With displayed values it completes the typed prefix to the first entry that
 * matches it, ignoring case.
 */
package net.velnetix.mobile.yst.widget;

import android.text.InputType;
import android.text.TextUtils;
import android.text.method.NumberKeyListener;

class NumberInputFilter extends NumberKeyListener {
    final NumberPicker picker;

    @Override
    protected char[] getAcceptedChars() {
        return NumberPicker.ACCEPTED_CHARS;
    }

    NumberInputFilter(NumberPicker picker) {
        this.picker = picker;
    }

    @Override
    public int getInputType() {
        // Text input, so the names in displayed values can be typed.
        return InputType.TYPE_CLASS_TEXT;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end,
                               android.text.Spanned dest, int dstart, int dend) {
        if (picker.displayedValues == null) {
            // 非数组元素，限制参数范围
            CharSequence filtered = super.filter(source, start, end, dest, dstart, dend);
            // The superclass returns null when it accepts the source unchanged, so the raw typed
            // slice is used.
            if (filtered == null) {
                filtered = source.subSequence(start, end);
            }
            // The text as it would read after this edit, used to check the value.
            String result = String.valueOf(dest.subSequence(0, dstart))
                    + filtered
                    + dest.subSequence(dend, dest.length());
            // An edit that empties the field is allowed.
            if ("".equals(result)) {
                return result;
            }
            if (picker.getSelectedPos(result) > picker.maxValue) {
                return "";
            }
            return filtered;
        } else {
            // 数组元素，过滤出定义的最接近的
            CharSequence inputStr = source.subSequence(start, end);
            if (TextUtils.isEmpty(inputStr)) {
                return "";
            }
            String original = String.valueOf(dest.subSequence(0, dstart))
                    + inputStr
                    + dest.subSequence(dend, dest.length());
            String result = String.valueOf(original).toLowerCase();
            for (String match : picker.displayedValues) {
                final String str = match.toLowerCase();
                // With entries "Jan" and "Feb" and an empty field, typing "f" matches "feb",
                // passes 1 and 3 to setInputSelection, and returns "Feb", so the field reads
                // "Feb".
                if (str.startsWith(result)) {
                    picker.setInputSelection(original.length(), match.length());
                    return match.subSequence(dstart, match.length());
                }
            }
            // Input matching no entry is rejected.
            return "";
        }
    }
}
