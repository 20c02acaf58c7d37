// Stands in for MPAndroidChart's ColorTemplate (com.github.mikephil.charting), which no registry
// here serves: the colour set the charts use.
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public class ColorTemplate {
    /**
     * Only this set exists here; MPAndroidChart's ColorTemplate has other sets and helpers.
     */
    public static final int[] JOYFUL_COLORS = {
            Color.rgb(230, 60, 110), Color.rgb(250, 150, 30), Color.rgb(250, 215, 50),
            Color.rgb(90, 190, 100), Color.rgb(50, 150, 220)
    };
}
