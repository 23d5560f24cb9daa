/*
 * Converts dp to pixels with the given display metrics; the int cast truncates, so 1.5 px becomes
 * 1.
 */
package com.example.yym.bulaomei.view;

import android.content.res.Resources;
import android.util.TypedValue;

public class Util {

    public static int dpToPx(Resources res, int dp) {
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                res.getDisplayMetrics());
        return (int) px;
    }
}
