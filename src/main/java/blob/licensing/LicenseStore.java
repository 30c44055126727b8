/*
 * Contract that LicenseManager implements: status, reloading, lookup, permission checks and
 * activation of licenses.
 */
package blob.licensing;

import blob.device.Device;
import blob.hwid.HardwareInfo;
import blob.license.License;
import blob.licenseio.LicenseCache;
import blob.licenseio.LicenseStorage;

import java.io.IOException;
import java.security.cert.CertificateException;
import java.util.List;

public interface LicenseStore extends StatusProvider
{
    void reload();

    License findLicenseByFeature(String feature);

    HardwareInfo getHardwareInfo();

    String getAppId();

    boolean isAllowedType(String type);

    LicenseStorage getLicenseStorage();

    LicenseCache getLicenseCache();

    boolean canUse(Device product);

    boolean isAllowedFor(String product);

    boolean hasEverything();

    List<License> getActiveLicenses();
    List<License> getInvalidLicenses();

    List<License> removeLicenses(String feature);

    /**
     * Returns a result even when the license is stored only as invalid. Expired or wrong-type data
     * throws instead.
     */
    LicenseResult activate(String licenseData) throws LicenseExpiredException, IOException, CertificateException;

    /**
     * Drops active licenses with the feature, then activates. In LicenseManager they are put back
     * if activation throws.
     */
    LicenseResult replace(String feature, String licenseData) throws LicenseExpiredException, IOException, CertificateException;
}
