/*
 * Addresses an FX channel's numbered parameter groups. getGroup builds a group path from the
 * channel and the index, and each group's param appends "/" and a name to make a RouterBuilder
 * key.
 */
package blob.presets;

/**
 * An FX channel seen as numbered parameter groups.
 */
public final class ParamSet {
    final Channel channel;

    ParamSet(Channel channel) {
        this.channel = channel;
    }

    public ParamGroup getGroup(int index) {
        return new ParamGroup(Channel.path(channel, index));
    }

    public static final class ParamGroup {
        final String path;

        ParamGroup(String path) {
            this.path = path;
        }

        public RouterBuilder param(String name) {
            return new RouterBuilder(path + "/" + name);
        }
    }
}
