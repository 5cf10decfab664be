// Stand-in for MPAndroidChart's LineChart: a plain view that holds the data it is given
// (a(data) or setData(data); h() clears it). The obfuscated boolean setters are drawing and touch
// options that this non-drawing stand-in takes and does not keep.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.LineData;

public class LineChart extends View {
    private final XAxis xAxis = new XAxis();
    private LineData data;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    public void a(LineData data) {
        setData(data);
    }

    public LineData getData() {
        return data;
    }

    public void h() {
        data = null;
        invalidate();
    }

    public XAxis t() {
        return xAxis;
    }

    public void a(boolean enabled) {
    }

    public void b(boolean enabled) {
    }

    public void c(boolean enabled) {
    }

    public void d(boolean enabled) {
    }
}
