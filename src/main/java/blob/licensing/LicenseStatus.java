/*
 * Code 0 before any load, 1 after a reload, and 2 with the error that stopped it.
 */
package blob.licensing;

public final class LicenseStatus
{
    public int code;
    public Exception error;

    public LicenseStatus(int code)
    {
        this.code = code;
    }

    public LicenseStatus(Exception ex)
    {
        code = 2;
        error = ex;
    }
}
