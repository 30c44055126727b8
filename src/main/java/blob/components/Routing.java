package blob.components;

import blob.adapters.BooleanIntAdapter;
import blob.data.NameBinding;
import blob.parameters.Parameter;

// A strip's name, colour, inputs and sink B.
public class Routing {
    public NameBinding<String> name;
    public Parameter<Integer> colour;
    /**
     * Starts empty rather than null, so loops over inputs run zero times before setInputs.
     */
    public InputSource[] inputs = new InputSource[0];
    public BooleanIntAdapter sinkB;

    public void setName(NameBinding<String> name) {
        this.name = name;
    }

    public void setColour(Parameter<Integer> colour) {
        this.colour = colour;
    }

    public void setInputs(InputSource[] inputs) {
        this.inputs = inputs;
    }

    public void setSinkB(BooleanIntAdapter sinkB) {
        this.sinkB = sinkB;
    }

    // The switch that enables the input; none by default.
    public Parameter<Boolean> getEnable(int input) {
        // Always null here, for any index, so callers must handle a missing switch.
        return null;
    }
}
