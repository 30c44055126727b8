/*
 * Holds string constants: the monitor and talkback path roots, and the channel segment names under
 * each. Nothing here joins them into full paths.
 */
package blob.project;

/**
 * Roots and segments of the console's parameter paths.
 */
public final class ParamPaths {

	public static final class Monitor {
		public static final String root = "/monitor";

		public static final class Channel {
			public static final String mute = "mute";
			public static final String delay = "delay";
		}
	}

	public static final class Talkback {
		public static final String root = "/talkback";

		public static final class Channel {
			public static final String level = "level";
			public static final String talk = "talk";
		}
	}
}
