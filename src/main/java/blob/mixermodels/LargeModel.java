/*
 * Device model subclass with no fields or methods of its own.
 */
package blob.mixermodels;

import blob.models.DeviceModel;

public class LargeModel extends DeviceModel {
}
