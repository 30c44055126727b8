/*
 * Holds the HardwareInfo source of the machine's hardware id.
 */
package blob.licenseio;

import blob.hwid.HardwareInfo;

public class LicenseCache
{
    public final HardwareInfo hardwareInfo;

    public LicenseCache(HardwareInfo hardwareInfo)
    {
        this.hardwareInfo = hardwareInfo;
    }
}
