/*
 * Device state subclass with no fields or methods of its own.
 */
package blob.mixerstate;

import blob.state.DeviceState;

public class StandardState extends DeviceState {
}
