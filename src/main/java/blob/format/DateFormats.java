/*
 * Makes a new year-month-day formatter on every call.
 */
package blob.format;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

public final class DateFormats
{
    public static DateFormat standard()
    {
        return new SimpleDateFormat("yyyy-MM-dd");
    }
}
