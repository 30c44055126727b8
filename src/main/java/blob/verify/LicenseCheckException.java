package blob.verify;

import blob.license.License;

// A readable licence that failed a check.
public abstract class LicenseCheckException extends Exception
{
    /**
     * The parsed licence, so a caller can report which one failed.
     */
    public final License license;

    protected LicenseCheckException(String message, License license)
    {
        super(message);
        this.license = license;
    }
}
