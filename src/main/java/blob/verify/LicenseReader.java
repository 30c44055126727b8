/*
 * Reads licence text in three stages: it parses the text, checks the signature over everything
 * before the last signature line against the given public key, and then compares the licence's
 * hardware id with this machine's id, which is read once at construction. Text that is unsigned,
 * unparsable or not Base64 raises InvalidLicenseException. A failed signature check and a wrong
 * machine raise exceptions that carry the parsed licence.
 */
package blob.verify;

import blob.hwid.HardwareIdException;
import blob.hwid.HardwareInfo;
import blob.license.License;
import blob.licenseformat.LicenseParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.PublicKey;
import java.security.Signature;
import java.util.Base64;

// Verifies a licence: its signature by the public key, then this machine's hardware id.
public class LicenseReader
{
    private static final String SIGNATURE = "\nsignature=";
    private final PublicKey key;
    private final String hardwareId;

    public LicenseReader(PublicKey key, HardwareInfo hardwareInfo) throws IOException, HardwareIdException
    {
        this.key = key;
        this.hardwareId = hardwareInfo.getHardwareId();
    }

    public License read(String text)
            throws InvalidLicenseException, HardwareIdException, HardwareMismatchException, LicenseRejectedException
    {
        int at = text.lastIndexOf(SIGNATURE);
        License license;
        byte[] signature;
        try
        {
            if (at < 0)
                throw new IOException("License not signed");
            license = LicenseParser.parse(text);
            signature = Base64.getMimeDecoder().decode(text.substring(at + SIGNATURE.length()).trim());
        }
        catch (IOException | IllegalArgumentException ex)
        {
            throw new InvalidLicenseException(ex.getMessage());
        }
        // The signed content runs up to and including the newline that opens the signature line,
        // because at + 1 keeps that newline: for "a=1\nsignature=XYZ", at is 3 and the signed text
        // is "a=1\n".
        if (!verifies(text.substring(0, at + 1), signature))
            throw new LicenseRejectedException(license);
        if (!hardwareId.equals(license.hardwareId))
            throw new HardwareMismatchException(license);
        return license;
    }

    private boolean verifies(String content, byte[] signature)
    {
        String algorithm = key.getAlgorithm();
        try
        {
            // EC keys need the name SHA256withECDSA; any other algorithm maps to SHA256with plus
            // its name, so RSA gives SHA256withRSA. Any GeneralSecurityException, including a
            // malformed signature, counts as a failed check.
            Signature check = Signature.getInstance("EC".equals(algorithm) ? "SHA256withECDSA" : "SHA256with" + algorithm);
            check.initVerify(key);
            check.update(content.getBytes(StandardCharsets.UTF_8));
            return check.verify(signature);
        }
        catch (GeneralSecurityException ex)
        {
            return false;
        }
    }
}
