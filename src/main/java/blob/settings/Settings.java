package blob.settings;

import java.util.HashMap;
import java.util.Map;

// Feature switches set by the user, by feature number.
public class Settings {
    /**
     * A feature with no entry gives null from get, not false.
     */
    public final Map<Integer, Boolean> features = new HashMap<>();
}
