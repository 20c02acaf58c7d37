// Stands in for MPAndroidChart's PieChart (com.github.mikephil.charting), which no registry here
// serves: draws each entry of its data as a slice, clockwise from the top, with its value and
// label on it.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

public class PieChart extends View {
    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF circle = new RectF();
    private PieData data;

    /**
     * Only the constructor that layout inflation uses exists here. MPAndroidChart's PieChart can
     * also be built from a Context alone.
     */
    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Takes effect on the next draw; callers invalidate() after it.
     */
    public void setData(PieData data) {
        this.data = data;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) return;
        PieDataSet set = data.getDataSet();
        float total = 0;
        for (PieEntry entry : set.getEntries()) total += entry.getValue();
        if (total <= 0) return;
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float radius = Math.min(width, height) / 2;
        float cx = getPaddingLeft() + width / 2, cy = getPaddingTop() + height / 2;
        circle.set(cx - radius, cy - radius, cx + radius, cy + radius);
        textPaint.setTextSize(data.getValueTextSize() * getResources().getDisplayMetrics().density);
        float start = -90;
        for (int i = 0; i < set.getEntries().size(); i++) {
            float value = set.getEntries().get(i).getValue();
            float sweep = 360 * value / total;
            slicePaint.setColor(set.getColor(i));
            canvas.drawArc(circle, start, sweep, true, slicePaint);
            if (value > 0) {
                double middle = Math.toRadians(start + sweep / 2);
                float distance = sweep >= 360 ? 0 : radius * 0.6f;
                float x = cx + distance * (float) Math.cos(middle), y = cy + distance * (float) Math.sin(middle);
                canvas.drawText(value == (int) value ? String.valueOf((int) value) : String.valueOf(value), x, y, textPaint);
                canvas.drawText(set.getEntries().get(i).getLabel(), x, y + textPaint.getTextSize(), textPaint);
            }
            start += sweep;
        }
    }
}
