// Stand-in for MPAndroidChart's PieChart: a plain view that holds the data it is given (a(data)).
// I() gives its legend. The other obfuscated setters are drawing options and a(x, y) the
// animation time; this non-drawing stand-in takes them and does not keep them.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;

public class PieChart extends View {
    private final Legend legend = new Legend();
    private PieData data;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void a(PieData data) {
        this.data = data;
        invalidate();
    }

    public PieData getData() {
        return data;
    }

    public Legend I() {
        return legend;
    }

    public void a(int durationMillisX, int durationMillisY) {
    }

    public void a(String description) {
    }

    public void b(float angle) {
    }

    public void a(boolean enabled) {
    }

    public void b(boolean enabled) {
    }

    public void c(boolean enabled) {
    }

    public void d(boolean enabled) {
    }

    public void e(boolean enabled) {
    }
}
