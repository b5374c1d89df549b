// Stand-in for hellocharts (not served by any registry): keeps one point.
package lecho.lib.hellocharts.model;

public class PointValue {

    private final float mX;
    private final float mY;

    public PointValue(float x, float y) {
        mX = x;
        mY = y;
    }

    public float getX() {
        return mX;
    }

    public float getY() {
        return mY;
    }
}
