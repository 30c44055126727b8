/*
 * Builds one multiband slot of a rack: a name parameter whose default is "MB " plus the one-based
 * index (index 0 gives "MB 1"), and a multiband module whose parameters are created before it is
 * placed at the slot's rack position.
 */
package blob.presets;

import blob.param.ValueParameter;
import blob.path.ConsolePaths;
import blob.session.ConsoleContext;

/**
 * One multiband compressor slot of the rack; it holds an Ultima Multiband module.
 */
final class MultibandSlot extends RackSlot {
    final UltimaMultiband module;

    MultibandSlot(Rack rack, int rackIndex, int index, ConsolePaths paths, ConsoleContext context) {
        super(rack, rackIndex, 1);
        label = new ValueParameter<>(ConsolePaths.join("Multiband", index, "name"), "Name", null, null, "MB " + (index + 1));
        primaryParams[0] = label;
        module = new UltimaMultiband(new MultibandPreset(index));
        module.createParameters();
        rack.modules.set(rackIndex, module);
    }
}
