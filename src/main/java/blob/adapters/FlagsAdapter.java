package blob.adapters;

public class FlagsAdapter {
    // One combination of flags and the value it stands for.
    public static class Option {
        public final boolean[] flags;
        public final int value;

        /**
         * The flags array is kept as passed in, not copied.
         */
        public Option(boolean[] flags, int value) {
            this.flags = flags;
            this.value = value;
        }
    }
}
