/*
 * Reads the public key from the X.509 certificate file named at construction. The file is read
 * again on every getPublicKey call.
 */
package blob.crypto;

import blob.licensing.KeyProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.PublicKey;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;

// The licence-signing public key, read from the X.509 certificate file the caller names.
public class CertificateKeyProvider implements KeyProvider
{
    private final File certificate;

    public CertificateKeyProvider(File certificate)
    {
        this.certificate = certificate;
    }

    @Override
    public PublicKey getPublicKey() throws CertificateException
    {
        // The check comes first, so a missing file or a directory reports the absolute path
        // instead of an I/O error.
        if (!certificate.isFile())
            throw new CertificateException("No certificate at " + certificate.getAbsolutePath());
        try (InputStream in = new FileInputStream(certificate))
        {
            return CertificateFactory.getInstance("X.509").generateCertificate(in).getPublicKey();
        }
        catch (IOException ex)
        {
            // Wraps read failures so that callers only handle CertificateException; parse errors
            // from generateCertificate are already of that type.
            throw new CertificateException("Could not read certificate", ex);
        }
    }
}
