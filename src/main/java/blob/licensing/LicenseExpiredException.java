/*
 * Thrown by LicenseManager.activate for an expired license. Its message carries the expiry date
 * formatted from license.expiresAt.
 */
package blob.licensing;

import blob.errors.AppException;
import blob.format.DateFormats;
import blob.license.License;

import java.util.Date;

public final class LicenseExpiredException extends AppException
{
    public LicenseExpiredException(License license)
    {
        super("License expired: " + DateFormats.standard().format(new Date(license.expiresAt)));
    }
}
