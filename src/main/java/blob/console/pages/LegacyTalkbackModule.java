/*
 * Turns a saved legacy talkback state into a parameter path for LegacyModule. A channel comes from
 * id or, failing that, from idx, and a type picks the level, auto-dim or talk path of that
 * channel; the path is stored under key path before super.loadState.
 */
package blob.console.pages;

import blob.engine.Engine;
import blob.legacy.LegacyModule;
import blob.menu.Palette;
import blob.project.ParamPaths;

@Deprecated
public final class LegacyTalkbackModule extends LegacyModule {

    public LegacyTalkbackModule(Engine engine) {
        super(engine);
    }

    @Override
    public final void loadState(blob.state.StateBundle inState) {
        int channel = inState.get("id", -1);
        String type;
        // A non-negative id always selects the talk path and ignores val; only the idx form reads
        // a type.
        if (channel >= 0) {
            type = "talk";
        } else {
            channel = inState.get("idx", -1);
            // With no id and an idx of -1, the bundle is passed on with no path added.
            if (channel == -1) {
                super.loadState(inState);
                return;
            }
            type = inState.get("val", "talk");
        }
        String path;

        switch (type) {
            case "level":
                path = Palette.path(ParamPaths.Talkback.root, "ch", channel, "lvl", ParamPaths.Talkback.Channel.level);
                break;
            case "autoDim":
                path = Palette.path(ParamPaths.Talkback.root, "ch", channel, "lvl", "aDim");
                break;
            // Any other type, including the default "talk", yields the talk path.
            default:
                path = Palette.path(ParamPaths.Talkback.root, "ch", channel, ParamPaths.Talkback.Channel.talk);
                break;
        }
        inState.put("path", path);
        super.loadState(inState);
    }

}
