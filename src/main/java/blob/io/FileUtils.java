/*
 * Reads and writes whole files as UTF-8 text; writeString creates the file or replaces its
 * content, and readString fails on invalid UTF-8.
 */
package blob.io;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class FileUtils
{
    public static String readString(File file) throws IOException
    {
        return Files.readString(file.toPath(), StandardCharsets.UTF_8);
    }

    public static void writeString(File file, String text) throws IOException
    {
        Files.writeString(file.toPath(), text, StandardCharsets.UTF_8);
    }
}
