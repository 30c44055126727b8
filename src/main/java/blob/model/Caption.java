/*
 * Pairs a caption value of any type with a string id.
 */
package blob.model;

public class Caption<T> {

    public final T text;
    public final String id;

    public Caption(T text, String id) {
        this.text = text;
        this.id = id;
    }
}
