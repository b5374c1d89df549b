// Stand-in for hellocharts (not served by any registry): point shapes.
package lecho.lib.hellocharts.model;

public enum ValueShape {
    CIRCLE
}
