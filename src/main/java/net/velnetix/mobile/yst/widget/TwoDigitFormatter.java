/*
 * Pads ints to at least two digits, so 7 becomes "07" and 12 stays "12", reusing one builder,
 * Formatter and argument array.
 */
package net.velnetix.mobile.yst.widget;

import java.util.Formatter;
import java.util.Locale;

class TwoDigitFormatter implements NumberFormatter {
    final StringBuilder builder = new StringBuilder();
    final Formatter formatter = new Formatter(builder, Locale.US);
    final Object[] args = new Object[1];

    @Override
    public String format(int value) {
        args[0] = value;
        // Clearing the builder keeps the previous result out of this one.
        builder.delete(0, builder.length());
        formatter.format("%02d", args);
        return formatter.toString();
    }
}
