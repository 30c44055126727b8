/*
 * Device state subclass that declares nothing beyond DeviceState.
 */
package blob.mixerstate;

import blob.state.DeviceState;

public class SectionState extends DeviceState {
}
