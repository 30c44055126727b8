/*
 * Holds the hardware information it was constructed with in one final public field.
 */
package blob.licenseio;

import blob.hwid.HardwareInfo;

public class LicenseStorage
{
    public final HardwareInfo hardwareInfo;

    public LicenseStorage(HardwareInfo hardwareInfo)
    {
        this.hardwareInfo = hardwareInfo;
    }
}
