package blob.keying;

import blob.label.Label;
import blob.message.Message;
import blob.param.Parameter;
import blob.param.ParameterListener;
import blob.payload.Payload;
import blob.range.Range;
import blob.registry.ParameterRegistry;
import blob.resolve.Resolver;

public final class ChannelKey
    implements Parameter, ParameterListener {
    /**
     * Starts as the given name and is replaced by the composed key after the first change that
     * carries an origin.
     */
    private String key;
    private final String prefix;
    private final ParameterRegistry owner;
    private final Parameter<Integer> leftIndex;
    private final Parameter<Integer> rightIndex;

    public ChannelKey(
        ParameterRegistry owner,
        String name,
        String prefix,
        Parameter<Integer> leftIndex,
        Parameter<Integer> rightIndex) {
        this.owner = owner;
        this.key = name;
        this.prefix = prefix;
        this.leftIndex = leftIndex;
        this.rightIndex = rightIndex;
        leftIndex.addListener(this);
        rightIndex.addListener(this);
    }

    @Override
    public final Resolver getResolver() {
        return null;
    }

    @Override
    public final void setResolver(Resolver resolver) {
    }

    @Override
    public final void receive(Message event) {
        Payload data =
            (Payload)event.args[0];
        // Keeps only the low 8 bits, so an index of 261 stores 5. Setting it with a null origin
        // does not rekey by itself.
        leftIndex.setValue(data.index & 0xff, null);
        rightIndex.receive(event);
    }

    @Override
    public final String getKey() {
        return key;
    }

    @Override
    public final void setDefault(Object value) {
    }

    @Override
    public final Range getRange() {
        return null;
    }

    @Override
    public final Label[] getLabels() {
        return null;
    }

    @Override
    public final void addListener(ParameterListener listener) {
    }

    @Override
    public final void removeListener(ParameterListener listener) {
    }

    @Override
    public final void reset() {
    }

    @Override
    public final void restore(Object value) {
    }

    @Override
    public final byte[] serialize() {
        return new byte[0];
    }

    @Override
    public final Object getValue() {
        // Reads through to the right index, so callers see that index's value and not the key's
        // parts.
        return rightIndex.getValue();
    }

    @Override
    public final void setLinkedValue(
        Object value,
        Object origin,
        Parameter parameter) {
    }

    @Override
    public final void setValueQuietly(Object value, Object origin) {
    }

    @Override
    public final void setValue(Object value, Object origin) {
    }

    @Override
    public final void dataChanged(Object value, Object origin) {
        // The key follows both indices once a change comes from an origin
        if (origin != null) {
            // Example: prefix "in", left index 2 and right index 7 give the key "in/2/7".
            key = prefix + "/" + leftIndex.getValue() + "/" + rightIndex.getValue();
            // The registry is told only after key holds its new text, so it sees the new key.
            owner.rekey(this);
        }
    }
}
