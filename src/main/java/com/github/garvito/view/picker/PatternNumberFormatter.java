/*
 * Turns picker values into text by passing each int through String.format with the stored pattern
 * and the default locale.
 */
package com.github.garvito.view.picker;

import java.util.Locale;

public final class PatternNumberFormatter implements NumberPicker.Formatter {

    public final String pattern;

    public PatternNumberFormatter(String str) {
        pattern = str;
    }

    @Override
    public final String format(int i) {
        // The locale is read on every call, so a locale change applies without rebuilding the
        // formatter. For example, pattern "%02d" with 5 yields "05".
        Locale locale = Locale.getDefault();
        Object[] objArr = new Object[1];
        objArr[0] = Integer.valueOf(i);
        return String.format(locale, pattern, objArr);
    }
}
