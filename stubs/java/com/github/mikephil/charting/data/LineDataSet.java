// Stand-in for MPAndroidChart's LineDataSet: a labelled line of entries. The obfuscated setters are
// drawing options (dash, colours, widths, sizes, fill); this stand-in draws nothing, so they are
// taken and not kept.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class LineDataSet {
    private final List<Entry> yVals;
    private final String label;

    public LineDataSet(List<Entry> yVals, String label) {
        this.yVals = new ArrayList<Entry>(yVals);
        this.label = label;
    }

    public List<Entry> getYVals() {
        return yVals;
    }

    public String getLabel() {
        return label;
    }

    public void a(float lineLength, float spaceLength, float phase) {
    }

    public void a(float size) {
    }

    public void b(float size) {
    }

    public void c(float width) {
    }

    public void a(boolean enabled) {
    }

    public void b(boolean enabled) {
    }

    public void c(int color) {
    }

    public void g(int color) {
    }

    public void h(int color) {
    }

    public void i(int alpha) {
    }
}
