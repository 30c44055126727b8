/*
 * Thrown when a licence's signature verifies but its hardware id differs from this machine's.
 */
package blob.verify;

import blob.license.License;

public class HardwareMismatchException extends LicenseCheckException
{
    public HardwareMismatchException(License license)
    {
        super("License is for another machine", license);
    }
}
