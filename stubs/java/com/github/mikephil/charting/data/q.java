// Stand-in for MPAndroidChart's obfuscated PieDataSet class (PieDataSet in the plain build).
package com.github.mikephil.charting.data;

import java.util.List;

public class q extends PieDataSet {

    public q(List<l> yVals, String label) {
        super(yVals, label);
    }
}
