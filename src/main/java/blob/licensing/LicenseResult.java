/*
 * Return value of activate and replace: the license that was read, whether it went to the active
 * list, and the file it was written to.
 */
package blob.licensing;

import blob.license.License;

import java.io.File;

public final class LicenseResult
{
    public final License license;
    public final boolean activated;
    public final File file;

    public LicenseResult(License license, boolean activated, File file)
    {
        this.license = license;
        this.activated = activated;
        this.file = file;
    }
}
