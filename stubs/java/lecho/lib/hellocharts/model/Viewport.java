// Stand-in for hellocharts (not served by any registry): a plain rectangle.
package lecho.lib.hellocharts.model;

public class Viewport {

    public float left;
    public float top;
    public float right;
    public float bottom;

    public Viewport() {
    }

    public Viewport(Viewport v) {
        left = v.left;
        top = v.top;
        right = v.right;
        bottom = v.bottom;
    }
}
