/*
 * Parses licence text into a License or a TypedLicense, turning each format error into an
 * IOException so callers handle one exception type.
 */
package blob.licenseformat;

import blob.license.License;
import blob.license.TypedLicense;

import java.io.IOException;
import java.io.StringReader;
import java.util.Properties;

// Reads a licence's fields without verifying it. Format: key=value lines (productId, feature,
// appType, hardwareId, expiresAt), then a last line signature=<base64> over the lines before it.
public final class LicenseParser
{
    public static License parse(String text) throws IOException
    {
        Properties fields = new Properties();
        try
        {
            // Properties.load throws IllegalArgumentException on a malformed unicode escape, and
            // that is rethrown as an IOException.
            fields.load(new StringReader(text));
        }
        catch (IllegalArgumentException ex)
        {
            throw new IOException("Not a license", ex);
        }
        // A present appType, even an empty one, selects TypedLicense.
        License license = fields.getProperty("appType") == null ? new License() : new TypedLicense();
        license.productId = fields.getProperty("productId");
        license.feature = fields.getProperty("feature");
        license.appType = fields.getProperty("appType");
        license.hardwareId = fields.getProperty("hardwareId");
        // productId and feature are required, while appType and hardwareId may stay null.
        if (license.productId == null || license.feature == null)
            throw new IOException("Not a license");
        try
        {
            // A missing expiresAt becomes "0", which means no expiry.
            license.expiresAt = Long.parseLong(fields.getProperty("expiresAt", "0"));
        }
        catch (NumberFormatException ex)
        {
            throw new IOException("Bad expiry date", ex);
        }
        return license;
    }
}
