package blob.menu;

/**
 * Type-safe key for parameter access on a MenuContainer.
 *
 * @param <T> The value type
 */
public final class Key<T>
{
    /**
     * For node keys this holds a path, not a property name.
     */
    public final String key;
    public final Class<T> type;

    public Key(String key, Class<T> type)
    {
        this.key = key;
        this.type = type;
    }

    /**
     * Creates a key for boolean parameter access.
     */
    public static Key<Boolean> booleanKey(String key)
    {
        return new Key<>(key, Boolean.class);
    }

    /**
     * Creates a key for integer parameter access.
     */
    public static Key<Integer> intKey(String key)
    {
        return new Key<>(key, Integer.class);
    }

    /**
     * Creates a key for float parameter access.
     */
    public static Key<Float> floatKey(String key)
    {
        return new Key<>(key, Float.class);
    }

    /**
     * Creates a key for string parameter access.
     */
    public static Key<String> stringKey(String key)
    {
        return new Key<>(key, String.class);
    }

    /**
     * Creates a key for child node access.
     */
    public static <T extends MenuContainer> Key<T> of(String path, Class<T> type)
    {
        return new Key<>(path, type);
    }

    /**
     * Creates a key for typed group access.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T extends MenuContainer> Key<TypedGroup<T>> groupKey(String path)
    {
        // A raw Key is used because TypedGroup<T>.class does not exist. The cast is unchecked.
        return new Key(path, TypedGroup.class);
    }

    @Override
    public final String toString()
    {
        return key;
    }
}
