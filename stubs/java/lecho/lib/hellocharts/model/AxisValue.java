// Stand-in for hellocharts (not served by any registry): keeps one axis position and label.
package lecho.lib.hellocharts.model;

public class AxisValue {

    private final float mValue;
    private String mLabel;

    public AxisValue(float value) {
        mValue = value;
    }

    public AxisValue setLabel(String label) {
        mLabel = label;
        return this;
    }
}
