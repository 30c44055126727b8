/*
 * Device model subclass that adds no members of its own.
 */
package blob.mixermodels;

import blob.models.DeviceModel;

public class CompactModel extends DeviceModel {
}
