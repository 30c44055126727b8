/*
 * Holds a label's text, style, line count and size as plain fields.
 */
package blob.label;

import blob.binding.Format;
import blob.window.Frame;

// A text on a frame; a bound format keeps the text current.
public class Label {
    public String text;
    /**
     * Defaults to a single line; the three-argument constructor can set more.
     */
    public int lines = 1;
    public String style;
    public float width, height;

    public Label() {
    }

    public Label(Frame frame, String text) {
        this.text = text;
    }

    public Label(Frame frame, String text, int lines) {
        this(frame, text);
        this.lines = lines;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    /**
     * Sets the text now and again on each change the format reports; each call adds another
     * observer.
     */
    public void bindText(Format format) {
        text = format.text();
        format.observe(() -> text = format.text());
    }

    public void setSize(float width, float height) {
        this.width = width;
        this.height = height;
    }
}
