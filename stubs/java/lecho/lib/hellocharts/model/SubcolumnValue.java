// Stand-in for hellocharts (not served by any registry): keeps one value and colour.
package lecho.lib.hellocharts.model;

public class SubcolumnValue {

    private final float mValue;
    private final int mColor;

    public SubcolumnValue(float value, int color) {
        mValue = value;
        mColor = color;
    }
}
