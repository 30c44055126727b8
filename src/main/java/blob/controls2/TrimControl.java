/*
 * Standalone control labelled Trim, built the same way as GainControl: an integer property
 * starting at 0 with the mixer-red style class, and no channel behind it, so isLinked reports
 * false.
 */
package blob.controls2;

import blob.binding.Property;
import blob.model.Caption;
import blob.model.Models;
import blob.style.Style;
import blob.ui.StyleClass;

public final class TrimControl
        implements Control {

    private final Caption<String> label;
    private final Property<Integer> value;


    public TrimControl() {
        this.label = new Caption<>(Models.text("Trim"), "Trim");
        this.value = Models.property(
                Integer.valueOf(0),
                new Style(
                        "",
                        new StyleClass[]{StyleClass.of("mixer-red")}));
    }


    @Override
    public final Caption<String> getLabel() { return this.label; }

    @Override
    public final Property<Integer> getValue() { return this.value; }

    @Override
    public final boolean isLinked() { return false; }

}
