// Stand-in for hellocharts (not served by any registry): picks fixed colours in turn.
package lecho.lib.hellocharts.util;

public class ChartUtils {

    private static final int[] COLORS = {0xFF33B5E5, 0xFFAA66CC, 0xFF99CC00, 0xFFFFBB33, 0xFFFF4444};
    private static int sNext;

    public static int pickColor() {
        return COLORS[sNext++ % COLORS.length];
    }
}
