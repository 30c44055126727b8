/*
 * Describes a labelled integer control and gives two basic forms: an unlinked base whose value is
 * null, and a linked one whose value comes from a bound mixer channel's control. isLinked lets
 * callers tell the two apart before relying on getValue.
 */
package blob.controls2;

import blob.binding.Property;
import blob.mixer.Channel;
import blob.model.Caption;
import blob.model.Models;

public interface Control {

    Caption<String> getLabel();

    Property<Integer> getValue();

    boolean isLinked();


    class BaseControl
            implements Control {

        final Caption<String> label;


        public BaseControl(String label) {
            this.label = new Caption<>(Models.text(label), "");
        }


        @Override
        public final Caption<String> getLabel() { return this.label; }

        @Override
        public Property<Integer> getValue() { return null; }

        @Override
        public boolean isLinked() { return false; }

    }

    final class LinkedControl
            extends BaseControl {

        private final Channel binding;


        public LinkedControl(Channel binding, String label) {
            super(label);

            this.binding = binding;
        }


        @Override
        public final Property<Integer> getValue() {
            // Not cached: the channel's control value is read on every call.
            return this.binding.control.value;
        }

        @Override
        public final boolean isLinked() { return true; }

    }

}
