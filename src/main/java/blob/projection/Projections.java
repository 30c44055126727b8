package blob.projection;

import blob.mixer.MixerEnums;
import java.util.EnumMap;
import java.util.Map;

// The projections a channel offers, by kind; null for a kind it lacks.
public class Projections {
    /**
     * EnumMap keeps kinds in enum order and rejects null keys.
     */
    public final Map<MixerEnums.Kind, Projection> byKind = new EnumMap<>(MixerEnums.Kind.class);

    /**
     * Gives null for any kind not put in the map.
     */
    public Projection lookup(MixerEnums.Kind kind) {
        return byKind.get(kind);
    }
}
