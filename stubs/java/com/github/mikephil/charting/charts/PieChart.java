// Stand-in for MPAndroidChart (not served by any registry): keeps its settings and data, draws nothing.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;

/**
 * This stub stores each setting and the data but never draws, and animateX does nothing, whereas
 * MPAndroidChart's PieChart renders the data and animates it.
 */
public class PieChart extends View {

    private final Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private boolean mUsePercentValues;
    private float[] mExtraOffsets;
    private float mRotationAngle;
    private float mHoleRadius;
    private boolean mDrawSliceText;
    private PieData mData;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    public Description getDescription() {
        return mDescription;
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraOffsets = new float[]{left, top, right, bottom};
    }

    public void setRotationAngle(float angle) {
        mRotationAngle = angle;
    }

    public void setHoleRadius(float percent) {
        mHoleRadius = percent;
    }

    public void setDrawSliceText(boolean enabled) {
        mDrawSliceText = enabled;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void animateX(int durationMillis, Easing.EasingOption option) {
    }

    public void setData(PieData data) {
        mData = data;
    }
}
