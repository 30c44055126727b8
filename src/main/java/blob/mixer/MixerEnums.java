/*
 * Constants are grouped by where they are used, and equal strings appear under several names, so a
 * key written with either name is the same string: ON and on, or Dynamics.THRESHOLD and
 * Compressor.threshold.
 */
package blob.mixer;

/**
 * Shared parameter keys and path segments; each value is the constant's own name in lower camel case.
 */
public final class MixerEnums {

	public static final String ON = "on";
	public static final String LEVEL = "level";
	public static final String MONO = "mono";
	public static final String TIME = "time";

	/**
	 * Same string as ON; MIX and mix, and GAIN and gain, below pair up the same way.
	 */
	public static final String on = "on";
	public static final String ENABLED = "enabled";
	public static final String MIX = "mix";
	public static final String mix = "mix";
	public static final String GAIN = "gain";
	public static final String gain = "gain";
	public static final String OUTPUT = "output";

	/**
	 * Keys of a dynamics section; THRESHOLD, RATIO, ATTACK and RELEASE equal the same-named keys
	 * in Compressor and Controls.
	 */
	public static final class Dynamics {
		public static final String THRESHOLD = "threshold";
		public static final String RATIO = "ratio";
		public static final String ATTACK = "attack";
		public static final String RELEASE = "release";
		public static final String AUTO_ATTACK = "autoAttack";
		public static final String AUTO_GAIN = "autoGain";
		public static final String MODE = "mode";
	}

	public static final class Compressor {
		public static final String threshold = "threshold";
		public static final String ratio = "ratio";
		public static final String attack = "attack";
		public static final String release = "release";
	}

	/**
	 * Adds HOLD, RANGE and INPUT to the shared threshold, attack, release and ratio keys.
	 */
	public static final class Controls {
		public static final String THRESHOLD = "threshold";
		public static final String ATTACK = "attack";
		public static final String RELEASE = "release";
		public static final String HOLD = "hold";
		public static final String RATIO = "ratio";
		public static final String RANGE = "range";
		public static final String INPUT = "input";
	}

	public static final class Source {
		public static final String talkback = "talkback";
	}

	public static final String enable = "enable";

	/**
	 * Passed to InputFactory.create. Constant names keep their declared case, so name() returns
	 * "MUTE" and "standard", and MUTE has ordinal 0.
	 */
	public enum Kind {
		MUTE, standard
	}
}
