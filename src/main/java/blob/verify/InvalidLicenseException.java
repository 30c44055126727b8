package blob.verify;

// The text is not a licence.
public class InvalidLicenseException extends Exception
{
    /**
     * Only the message of the parse or decode failure is kept, not the cause.
     */
    public InvalidLicenseException(String message)
    {
        super(message);
    }
}
