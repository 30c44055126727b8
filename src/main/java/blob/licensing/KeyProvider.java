/*
 * Supplies the public key LicenseManager passes to LicenseReader.
 */
package blob.licensing;

import java.security.PublicKey;
import java.security.cert.CertificateException;

public interface KeyProvider
{
    PublicKey getPublicKey() throws CertificateException;
}
