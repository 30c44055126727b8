/*
 * Application exception for device errors, carrying only a message.
 */
package blob.errors;

public class DeviceException extends AppException
{
    public DeviceException(String message)
    {
        super(message);
    }
}
