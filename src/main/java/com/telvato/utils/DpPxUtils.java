/*
 * Converts dp to pixels with the system density. For example, 10 dp at density 2.75 gives 27.5,
 * which rounds to 28.
 */
package com.telvato.utils;

import android.content.res.Resources;

public class DpPxUtils {

    /**
     * dp to pixels at the system display density, rounded.
     */
    public static int dp2px(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
