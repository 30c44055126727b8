/*
 * Read side of a license status, implemented through StatusHolder.
 */
package blob.licensing;

public interface StatusProvider
{
    LicenseStatus getStatus();
}
