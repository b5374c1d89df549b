// Stand-in for hellocharts (not served by any registry): an empty data type.
package lecho.lib.hellocharts.model;

public class ComboLineColumnChartData {
}
