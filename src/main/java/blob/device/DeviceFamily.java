/*
 * Groups device models into one family; models keeps them in the order they were added.
 */
package blob.device;

import java.util.ArrayList;
import java.util.List;

public class DeviceFamily
{
    public final List<DeviceModel> models = new ArrayList<>();
}
