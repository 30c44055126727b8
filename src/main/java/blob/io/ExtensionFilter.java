/*
 * Accepts files whose names end with the suffix, case-sensitively; a suffix with no dot such as
 * "txt" also matches "notes.atxt".
 */
package blob.io;

import java.io.File;
import java.io.FileFilter;

public class ExtensionFilter implements FileFilter
{
    private final String suffix;

    public ExtensionFilter(String suffix)
    {
        this.suffix = suffix;
    }

    @Override
    public boolean accept(File file)
    {
        return file.getName().endsWith(suffix);
    }
}
