/*
 * Builds a three-slot parameter entry for one group and parameter from code pairs in the mixer's
 * system strings.
 */
package blob.quentry;

import blob.entry.Entry;
import blob.mixer.ParameterBuilder;
import blob.qumixer.QuMixer;

import java.util.List;

public final class FrameBuilder extends ParameterBuilder<List<blob.entries.EntryGroup>, QuMixer> {

    public FrameBuilder(QuMixer mixer) {
        super(mixer);
    }

    /**
     * The third parameter is attached only when withTertiary is set; otherwise the tertiary slot is
     * left untouched.
     */
    public final Entry buildFrame(int group, int param, boolean withTertiary) {
        // All three slots use the same group and param and differ only in the code pair. Only the
        // primary parameter takes entries.active; the others are created with false.
        final Entry frame = new Entry();
        String code = config.systemStrings.address(512, 522, group, param);
        frame.setPrimary(createParameter(code, entries.active));
        code = config.systemStrings.address(513, 523, group, param);
        frame.setSecondary(createParameter(code, false));
        if (withTertiary) {
            code = config.systemStrings.address(514, 524, group, param);
            frame.setTertiary(createParameter(code, false));
        }
        return frame;
    }
}
