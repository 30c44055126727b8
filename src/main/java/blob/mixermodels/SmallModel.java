/*
 * Device model subclass that declares nothing beyond DeviceModel.
 */
package blob.mixermodels;

import blob.models.DeviceModel;

public class SmallModel extends DeviceModel {
}
