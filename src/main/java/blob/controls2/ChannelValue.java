/*
 * Mirrors a data source's current state as a parameter value. While nobody listens, the value is
 * read on demand; while someone does, updates are pushed in. The first addListener subscribes to
 * the source and seeds the value, and removing the last listener unsubscribes, so the source holds
 * this object only while it is observed. Source updates arrive through dataChanged and pass
 * through updateFrom, which stores the value and notifies every listener.
 */
package blob.controls2;

import blob.binding.ParameterListener;
import blob.binding.Property;
import blob.data.State;
import blob.source.DataSource;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ChannelValue
        extends Parameter
        implements ParameterListener {

    private final List<ChangeListener> listeners;
    private final DataSource source;


    public ChannelValue(DataSource source) {
        // Parent, enabled, fallback and config stay null; only value is ever filled, from the
        // source state.
        super(null, null, null, null, null);

        this.listeners = new CopyOnWriteArrayList<>();

        this.source = source;
    }

    @Override
    public final Property<Float> getValue() {
        // Without listeners the source is not observed, so read its current state on demand
        if (this.listeners.isEmpty())
            this.updateFrom(this.source.getState());

        return super.getValue();
    }


    @Override
    public final void addListener(ChangeListener listener) {
        // Subscribing and seeding happen before the add, so the seeding update notifies nobody and
        // the new listener is not called back at once.
        if (this.listeners.isEmpty()) {
            this.source.addListener(this);

            this.updateFrom(this.source.getState());
        }

        this.listeners.add(listener);
    }

    @Override
    public final void removeListener(ChangeListener listener) {
        this.listeners.remove(listener);

        if (this.listeners.isEmpty())
            this.source.removeListener(this);
    }

    @Override
    public final int getIndex() { return 0; }

    /**
     * A null state clears the value, and listeners are told in every case, even when the value is
     * unchanged.
     */
    private void updateFrom(State state) {
        if (state == null)
            this.value = null;
        else
            this.value = state.value;

        for (ChangeListener listener : this.listeners)
            listener.onChanged(this);
    }

    @Override
    public final void dataChanged(Object data, Object other) {
        // The second argument is ignored; data that is not a State throws ClassCastException.
        this.updateFrom((State) data);
    }

}
