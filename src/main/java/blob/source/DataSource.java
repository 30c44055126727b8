package blob.source;

import blob.binding.ParameterListener;
import blob.data.State;

/**
 * Delivers a channel's State to its listeners.
 */
public interface DataSource {
    State getState();

    void addListener(ParameterListener listener);

    void removeListener(ParameterListener listener);
}
