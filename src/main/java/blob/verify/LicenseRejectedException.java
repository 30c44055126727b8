/*
 * Thrown when a licence parses but its signature fails to verify against the public key.
 */
package blob.verify;

import blob.license.License;

public class LicenseRejectedException extends LicenseCheckException
{
    public LicenseRejectedException(License license)
    {
        super("License signature not valid", license);
    }
}
