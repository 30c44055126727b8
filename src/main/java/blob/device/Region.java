/*
 * Regions where a panel can be placed, with nested sub-regions.
 */
package blob.device;

public enum Region {
    MAIN, FOOTER;

    public enum Sub {
        MAIN
    }
}
