/*
 * Checked exception for hardware id errors, carrying only a message.
 */
package blob.hwid;

public class HardwareIdException extends Exception
{
    public HardwareIdException(String message)
    {
        super(message);
    }
}
