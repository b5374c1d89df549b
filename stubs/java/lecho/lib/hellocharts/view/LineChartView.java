// Stand-in for hellocharts (not served by any registry): keeps its data and viewports, draws nothing.
package lecho.lib.hellocharts.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import lecho.lib.hellocharts.gesture.ZoomType;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.Viewport;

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
