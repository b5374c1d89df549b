// Stand-in for hellocharts (not served by any registry): keeps its data and viewports (the maximum
// one spans the data's points, as the library's does), draws nothing.
package lecho.lib.hellocharts.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import lecho.lib.hellocharts.gesture.ZoomType;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.Viewport;

/**
 * Each setLineChartData call spans the maximum viewport over all points and leaves it all 0 when
 * there are none. Null data throws here, unlike in hellocharts, and the current viewport is kept
 * as given rather than clamped to the maximum.
 */
public class LineChartView extends View {

    private LineChartData mData;
    private Viewport mMaximumViewport = new Viewport();
    private Viewport mCurrentViewport;
    private float mMaxZoom;
    private boolean mInteractive;
    private ZoomType mZoomType;

    public LineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLineChartData(LineChartData data) {
        mData = data;
        mMaximumViewport = new Viewport();
        float left = Float.MAX_VALUE, right = -Float.MAX_VALUE, bottom = Float.MAX_VALUE, top = -Float.MAX_VALUE;
        for (Line line : data.getLines()) {
            for (PointValue p : line.getValues()) {
                left = Math.min(left, p.getX());
                right = Math.max(right, p.getX());
                bottom = Math.min(bottom, p.getY());
                top = Math.max(top, p.getY());
            }
        }
        if (left <= right) {
            mMaximumViewport.left = left;
            mMaximumViewport.right = right;
            mMaximumViewport.bottom = bottom;
            mMaximumViewport.top = top;
        }
    }

    public Viewport getMaximumViewport() {
        return mMaximumViewport;
    }

    public void setMaximumViewport(Viewport viewport) {
        mMaximumViewport = viewport;
    }

    public void setCurrentViewport(Viewport viewport) {
        mCurrentViewport = viewport;
    }

    public void setMaxZoom(float maxZoom) {
        mMaxZoom = maxZoom;
    }

    public void setInteractive(boolean interactive) {
        mInteractive = interactive;
    }

    public void setZoomType(ZoomType zoomType) {
        mZoomType = zoomType;
    }
}
