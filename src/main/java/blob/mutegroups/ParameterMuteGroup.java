package blob.mutegroups;

import blob.config.DeviceConfig;
import blob.param.Parameter;

// A mute group whose state is a stored parameter.
public class ParameterMuteGroup extends MuteGroup {
    /**
     * The group's on/off state lives in this parameter, not in the group.
     */
    public final Parameter<Boolean> active;
    /**
     * The group's position among the device's mute groups.
     */
    public final int index;
    public final DeviceConfig config;

    public ParameterMuteGroup(Parameter<Boolean> active, int index, DeviceConfig config) {
        this.active = active;
        this.index = index;
        this.config = config;
    }
}
