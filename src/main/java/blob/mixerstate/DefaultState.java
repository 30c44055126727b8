/*
 * Device state subclass with no members of its own.
 */
package blob.mixerstate;

import blob.state.DeviceState;

public class DefaultState extends DeviceState {
}
