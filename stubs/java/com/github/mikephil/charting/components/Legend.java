// Stand-in for MPAndroidChart (not served by any registry): keeps its settings only.
package com.github.mikephil.charting.components;

/**
 * Each alignment, orientation and direction enum here has a single constant, while
 * MPAndroidChart's Legend offers the others too, such as LEFT, RIGHT and VERTICAL.
 */
public class Legend {

    public enum LegendHorizontalAlignment {
        CENTER
    }

    public enum LegendVerticalAlignment {
        BOTTOM
    }

    public enum LegendOrientation {
        HORIZONTAL
    }

    public enum LegendDirection {
        LEFT_TO_RIGHT
    }

    private boolean mEnabled = true;
    private boolean mWordWrapEnabled;
    private boolean mDrawInside;
    private LegendHorizontalAlignment mHorizontalAlignment;
    private LegendVerticalAlignment mVerticalAlignment;
    private LegendOrientation mOrientation;
    private LegendDirection mDirection;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public void setWordWrapEnabled(boolean enabled) {
        mWordWrapEnabled = enabled;
    }

    public void setDrawInside(boolean value) {
        mDrawInside = value;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment value) {
        mHorizontalAlignment = value;
    }

    public void setVerticalAlignment(LegendVerticalAlignment value) {
        mVerticalAlignment = value;
    }

    public void setOrientation(LegendOrientation value) {
        mOrientation = value;
    }

    public void setDirection(LegendDirection value) {
        mDirection = value;
    }
}
