// Stand-in for MPAndroidChart's obfuscated PieData class (PieData in the plain build).
package com.github.mikephil.charting.data;

import java.util.List;

public class p extends PieData {

    public p(List<String> xVals, q dataSet) {
        super(xVals, dataSet);
    }
}
