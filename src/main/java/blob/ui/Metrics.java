/*
 * Fixed layout sizes: a spacing, a regular cell, and a wide cell twice the regular width.
 */
package blob.ui;

// Sizes the layouts use.
public final class Metrics {
    public static final float spacing = 8;
    public static final float cellSize = 48;
    public static final float wideCellSize = 96;

    private Metrics() {}
}
