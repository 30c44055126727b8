/*
 * Converts a saved legacy monitor state into a parameter path before handing it to LegacyModule.
 * The source under key src is read first as a string name. When that yields null, the same key is
 * read as an integer index and mapped to a name. The name then selects a path on channel 0 or on
 * the monitor root, which is written to key path ahead of super.loadState.
 */
package blob.console.pages;

import blob.engine.Engine;
import blob.legacy.LegacyModule;
import blob.menu.Palette;
import blob.mixer.MixerEnums;
import blob.project.ParamPaths;

@Deprecated
public final class LegacyMonitorModule extends LegacyModule {

    public LegacyMonitorModule(Engine engine) {
        super(engine);
    }

    @Override
    public final void loadState(blob.state.StateBundle inState) {
        String source = inState.opt("src", null);
        if (source == null) {
            String name = null;
            int index = inState.opt("src", -1);
            // Indices 0 to 5 map to names; any other index, including the default -1, leaves
            // source null, so no path is written and the bundle passes through unchanged.
            switch (index) {
                case 0:
                    name = "lvl";
                    break;
                case 1:
                    name = "dim";
                    break;
                case 2:
                    name = "tim";
                    break;
                case 3:
                    name = "mono";
                    break;
                case 4:
                    name = "mute";
                    break;
                case 5:
                    name = "dimAtt";
                    break;
            }
            source = name;
        }
        if (source != null) {
            String path;
            // An unlisted name such as "xyz" falls to the default and gets the channel 0 level
            // path, the same as "lvl"; dlyOn and dly can only arrive as strings, since no index
            // maps to them.
            switch (source) {
                case "tim":
                    path = Palette.path(ParamPaths.Monitor.root, "ch", 0, "src", MixerEnums.Source.talkback);
                    break;
                case "dim":
                    path = Palette.path(ParamPaths.Monitor.root, "ch", 0, "dim", MixerEnums.ON);
                    break;
                case "lvl":
                    path = Palette.path(ParamPaths.Monitor.root, "ch", 0, MixerEnums.LEVEL);
                    break;
                case "mute":
                    path = Palette.path(ParamPaths.Monitor.root, "ch", 0, ParamPaths.Monitor.Channel.mute);
                    break;
                case "dimAtt":
                    path = Palette.path(ParamPaths.Monitor.root, "ch", 0, "dim", MixerEnums.LEVEL);
                    break;
                case "mono":
                    path = Palette.path(ParamPaths.Monitor.root, MixerEnums.MONO);
                    break;
                case "dlyOn":
                    path = Palette.path(ParamPaths.Monitor.root, "ch", 0, ParamPaths.Monitor.Channel.delay, MixerEnums.ON);
                    break;
                case "dly":
                    path = Palette.path(ParamPaths.Monitor.root, "ch", 0, ParamPaths.Monitor.Channel.delay, MixerEnums.TIME);
                    break;
                default:
                    path = Palette.path(ParamPaths.Monitor.root, "ch", 0, MixerEnums.LEVEL);
                    break;
            }
            // The path is put into the same bundle before super.loadState, so the parent reads it
            // there.
            inState.put("path", path);
        }

        super.loadState(inState);
    }

}
