/*
 * Checked base exception for application errors, carrying only a message.
 */
package blob.errors;

public class AppException extends Exception
{
    public AppException(String message)
    {
        super(message);
    }
}
