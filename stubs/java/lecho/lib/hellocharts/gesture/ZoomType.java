// Stand-in for hellocharts (not served by any registry): zoom directions.
package lecho.lib.hellocharts.gesture;

public enum ZoomType {
    HORIZONTAL_AND_VERTICAL
}
