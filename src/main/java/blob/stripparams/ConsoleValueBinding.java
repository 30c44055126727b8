/*
 * Keeps a list-valued console parameter and a set of per-bus boolean switches in step.
 * applyConsoleValue stores the incoming list in values, maps its entries to device paths through
 * indexByPath, and turns each bus's switch at position index on or off to match. Each
 * PathToggleListener, registered in the constructor, works the other way: a switch change with a
 * non-null extra inserts or removes that path's entry and sends the whole list back under key.
 * Through the Parameter interface it holds no value and returns null or empty results.
 */
package blob.stripparams;

import blob.components.Bus;
import blob.console.Console;
import blob.constraints.Constraint;
import blob.device.Device;
import blob.editors.Editor;
import blob.formats.Formatter;
import blob.keys.PathResolver;
import blob.link.ConsoleLink;
import blob.lookup.Lookups;
import blob.messages.Message;
import blob.parameters.Parameter;
import blob.parameters.ParameterListener;
import blob.paths.ChannelPath;
import java.util.HashMap;
import java.util.Map;
import serialisation.ConsoleValueOuterClass;
import serialisation.ParameterOuterClass;

public final class ConsoleValueBinding
        implements Parameter<Object> {
    private final String key;
    private final PathResolver resolver;
    private final Device<?> device;
    private final Lookups.Table<Parameter<Boolean>[], Bus> lookup;
    private final int index;
    /**
     * Last list received from the console; null until a list arrives, and the listeners do nothing
     * while it is null.
     */
    private ConsoleValueOuterClass.ConsoleValueList values;

    public ConsoleValueBinding(
            String key,
            PathResolver resolver,
            Console device,
            int index,
            Lookups.Table<Parameter<Boolean>[], Bus> lookup) {
        this.key = key;
        this.lookup = lookup;
        this.device = device;
        this.resolver = resolver;
        this.index = index;
        // A listener is attached only to paths whose bus has a switch at position index, since
        // bindingFor returns null for all others.
        for (var p : device.paths) {
            var b = bindingFor(p);
            if (b != null) {
                b.addListener(new PathToggleListener(p));
            }
        }
    }

    @Override
    public final Editor getEditor() {
        return null;
    }

    @Override
    public final void setEditor(Editor editorReference) {}

    @Override
    public final String getKey() {
        return key;
    }

    @Override
    public final void applyConsoleValue(Message value) {
        var cv = (ConsoleValueOuterClass.ConsoleValue) value.payload;
        // A payload without a list is ignored, and values keeps its previous contents.
        if (cv.hasList()) {
            values = cv.getList();
            var positions = indexByPath();
            // Switches are set with a null extra, and PathToggleListener returns at once on a null
            // extra.
            for (var path : positions.keySet()) {
                var b = bindingFor(path);
                if (b != null) {
                    if (!b.getValue()) {
                        b.setValue(true, null);
                    }
                }
            }
            // Any bus path missing from the list is switched off: with bus paths A, B and C and a
            // list that resolves to A and C, A and C end up on and B off.
            for (var path : device.paths) {
                if (path.bus != null && !positions.containsKey(path)) {
                    var b = bindingFor(path);
                    if (b != null && b.getValue()) {
                        b.setValue(false, null);
                    }
                }
            }
        }
    }

    /**
     * Maps each list entry that resolves to a bus path to its position. Entries the resolver
     * cannot resolve are skipped but still count, so a position is the entry's index in the full
     * list, as removeContents needs. If two entries resolve to one path, the later position wins.
     * values must be non-null here.
     */
    final Map<ChannelPath, Integer> indexByPath() {
        var result = new HashMap<ChannelPath, Integer>();
        var subKeys = values.getContentsList();
        for (var i = 0; i < subKeys.size(); i++) {
            var subKey = subKeys.get(i);
            var cp = resolver.resolve(subKey.getPathType());
            if (cp != null) {
                var p = device.paths[cp.start() + cp.offset];
                if (p.bus != null) {
                    result.put(p, i);
                }
            }
        }
        return result;
    }

    /**
     * Returns the switch at index for the path's bus, or null when the path has no bus or that bus
     * has too few switches; with index 2, a bus that has two switches gives null.
     */
    private Parameter<Boolean> bindingFor(ChannelPath path) {
        var bus = path.bus;
        if (bus == null) return null;
        var switches = lookup.get(bus);
        if (switches.length <= index) return null;
        return switches[index];
    }

    @Override
    public final void setValue(Object value, Object referenceValue) {}

    @Override
    public final void updateValue(Object value, Object referenceValue) {}

    @Override
    public final void notifyChanged(
            Object previousValue,
            Object nextValue,
            Parameter<Object> source) {}

    @Override
    public final void setDefault(Object value) {}

    @Override
    public final Object getValue() {
        return null;
    }

    @Override
    public final Formatter getFormatter() {
        return null;
    }

    @Override
    public final Constraint[] getConstraints() {
        return new Constraint[0];
    }

    @Override
    public final void addListener(ParameterListener<Object> listener) {}

    @Override
    public final void removeListener(ParameterListener<Object> listener) {}

    @Override
    public final void reset() {}

    @Override
    public final void restore(Object value) {}

    @Override
    public final byte[] toBytes() {
        return new byte[0];
    }

    final class PathToggleListener
            implements ParameterListener {
        final ChannelPath path;

        PathToggleListener(ChannelPath path) {
            this.path = path;
        }

        @Override
        public final void dataChanged(Object newValue, Object extra) {
            if (extra == null) return;
            if (values == null) return;
            var on = (boolean) newValue;
            var positions = indexByPath();
            // Nothing changes when the switch already matches the list, for example an on switch
            // whose path is already listed.
            if (on != positions.containsKey(path)) {
                var builder = values.toBuilder();
                if (on) {
                    // Insert after the last entry that resolves to a channel.
                    var i = 0;
                    // i stays 0 when no entry resolves, so the new entry goes first; with entries
                    // X and Y resolving and Z not, i is 2 and the entry lands between Y and Z.
                    if (builder.getContentsCount() > 0) {
                        for (var j = builder.getContentsCount() - 1; j >= 0; j--) {
                            if (resolver.resolve(builder.getContents(j).getPathType()) != null) {
                                i = j + 1;
                                break;
                            }
                        }
                    }
                    builder.addContents(
                            i,
                            ConsoleValueOuterClass.ConsoleValue
                                    .newBuilder()
                                    .setPathType(PathResolver.subKey(path))
                                    .build());
                    // Drop trailing entries whose path type is -1.
                    for (var j = builder.getContentsCount(); j > 0; j = builder.getContentsCount()) {
                        // The count is read again after each removal, so the loop stops at the
                        // first entry of another type or when the list is empty.
                        if (builder.getContents(j - 1).getPathType().getType() != -1) {
                            break;
                        }
                        builder.removeContents(j - 1);
                    }
                } else {
                    var i = positions.get(path);
                    if (i == null) return;
                    builder.removeContents(i);
                }
                // values is replaced before sending, so the next indexByPath call sees the edited
                // list.
                values = builder.build();
                var parameter = ParameterOuterClass.Parameter.newBuilder();
                parameter.setKey(key);
                parameter.setValue(
                        ConsoleValueOuterClass.ConsoleValue.newBuilder()
                                .setList(values)
                                .build());
                var connection = device.getConnection();
                // Without a ConsoleLink connection the edit stays in values and nothing is sent.
                if (connection instanceof ConsoleLink) {
                    ((ConsoleLink) connection)
                            .sendParameter(key, parameter.build());
                }
            }
        }
    }
}
