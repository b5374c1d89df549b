// Stand-in for MPAndroidChart (not served by any registry): keeps its setting only.
package com.github.mikephil.charting.components;

public class Description {

    private boolean mEnabled = true;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }
}
