/*
 * Declares one method that sets exclusive solo mode, with a quiet flag.
 */
package blob.solo;

public interface SoloManager {
    void setExclusive(boolean exclusive, boolean quiet);
}
