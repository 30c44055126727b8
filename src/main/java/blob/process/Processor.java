package blob.process;

import java.util.function.UnaryOperator;

// A step of an input's signal path.
public class Processor {
    /**
     * Null until assigned; maps one float block to the block for the next step.
     */
    public UnaryOperator<float[]> transform;
}
