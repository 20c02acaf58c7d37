// Stands in for MPAndroidChart's PieDataSet (com.github.mikephil.charting), which no registry here
// serves: the slices of a pie and the colours they take in turn. The label names the set in a
// legend, which the stand-in chart does not draw.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.List;

public class PieDataSet {
    private final List<PieEntry> entries;
    private int[] colors = {Color.GRAY};

    /**
     * The label is dropped, so unlike MPAndroidChart there is no getLabel.
     */
    public PieDataSet(List<PieEntry> entries, String label) {
        this.entries = entries;
    }

    public List<PieEntry> getEntries() {
        return entries;
    }

    public void setColors(int... colors) {
        this.colors = colors;
    }

    /**
     * The colour of the slice at index; the colours repeat when there are fewer than slices.
     */
    public int getColor(int index) {
        return colors[index % colors.length];
    }
}
