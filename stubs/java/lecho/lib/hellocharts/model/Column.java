// Stand-in for hellocharts (not served by any registry): keeps its values and settings.
package lecho.lib.hellocharts.model;

import java.util.List;

public class Column {

    private final List<SubcolumnValue> mValues;
    private boolean mHasLabels;
    private boolean mHasLabelsOnlyForSelected;

    public Column(List<SubcolumnValue> values) {
        mValues = values;
    }

    public Column setHasLabels(boolean hasLabels) {
        mHasLabels = hasLabels;
        return this;
    }

    public Column setHasLabelsOnlyForSelected(boolean value) {
        mHasLabelsOnlyForSelected = value;
        return this;
    }
}
