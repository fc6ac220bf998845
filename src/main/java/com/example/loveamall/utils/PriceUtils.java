/*
 * Builds a price label whose decimals are drawn smaller than the rest, with the small size given
 * in sp and turned into pixels for the current screen.
 */
package com.example.loveamall.utils;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.TypedValue;

import java.util.Locale;

public class PriceUtils {

    /**
     * "¥" and the price with two decimals, the decimals (".50") at smallSp.
     */
    public static CharSequence format(Context context, double price, int smallSp) {
        // Locale.US forces a dot as the separator, so for a finite price the last three characters
        // are the dot and two digits: 12.5 becomes "¥12.50".
        String text = String.format(Locale.US, "¥%.2f", price);
        int smallPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, smallSp,
                context.getResources().getDisplayMetrics());
        SpannableString span = new SpannableString(text);
        // In "¥12.50", length 6, the span covers indexes 3 to 6, which is ".50".
        span.setSpan(new AbsoluteSizeSpan(smallPx), text.length() - 3, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }
}
