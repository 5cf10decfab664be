// Stand-in for MPAndroidChart's obfuscated Entry class (Entry in the plain build).
package com.github.mikephil.charting.data;

public class l extends Entry {

    public l(float val, int xIndex) {
        super(val, xIndex);
    }
}
