// Stand-in for MPAndroidChart's PieDataSet: the labelled slices of a pie. The obfuscated setters
// are drawing options (slice space, colours, value colour); this stand-in draws nothing, so they
// are taken and not kept.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class PieDataSet {
    private final List<Entry> yVals;
    private final String label;

    public PieDataSet(List<? extends Entry> yVals, String label) {
        this.yVals = new ArrayList<Entry>(yVals);
        this.label = label;
    }

    public List<Entry> getYVals() {
        return yVals;
    }

    public String getLabel() {
        return label;
    }

    public void a(int[] colors) {
    }

    public void b(float space) {
    }

    public void e(int color) {
    }
}
