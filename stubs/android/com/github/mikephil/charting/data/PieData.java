// Stands in for MPAndroidChart's PieData (com.github.mikephil.charting), which no registry here
// serves: the data set a PieChart draws and the size of the values written on the slices.
package com.github.mikephil.charting.data;

public class PieData {
    private final PieDataSet dataSet;
    private float valueTextSize = 13;

    /**
     * This is the only constructor here. MPAndroidChart's PieData also has one with no arguments.
     */
    public PieData(PieDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public PieDataSet getDataSet() {
        return dataSet;
    }

    /**
     * In dp.
     */
    public void setValueTextSize(float size) {
        valueTextSize = size;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }
}
