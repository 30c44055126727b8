/*
 * A Scale that passes normalising, plain-value mapping, display text and label straight to a
 * delegate it holds.
 */
package blob.scale;

/**
 * Scale forwarding to a delegate that a subclass may swap.
 */
public class DelegatingScale extends Scale {
    protected Scale delegate;

    public DelegatingScale(Scale delegate) {
        this.delegate = delegate;
        // The step count is copied once here, so a subclass that swaps the delegate must set
        // stepCount itself to match the new one.
        this.stepCount = delegate.stepCount;
    }

    @Override
    public float getNormalized(float plainValue) {
        return delegate.getNormalized(plainValue);
    }

    @Override
    public float getPlainValue(float normalized) {
        return delegate.getPlainValue(normalized);
    }

    @Override
    public String getDisplayText(float plainValue) {
        return delegate.getDisplayText(plainValue);
    }

    @Override
    public String getLabel() {
        return delegate.getLabel();
    }
}
