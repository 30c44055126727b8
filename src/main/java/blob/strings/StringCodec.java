package blob.strings;

// Stand-in: the hidden strings stay encoded; decode returns its input unchanged.
public final class StringCodec
{
    public static String decode(String text, int shift)
    {
        // Returns text as given, whatever shift is.
        return text;
    }
}
