// Stand-in for MPAndroidChart's XAxis; a(...) is a drawing option (dashed grid lines) that the
// non-drawing stand-in takes and does not keep.
package com.github.mikephil.charting.components;

public class XAxis {

    public void a(float lineLength, float spaceLength, float phase) {
    }
}
