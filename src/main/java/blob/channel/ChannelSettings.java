/*
 * Per-channel settings; stereo starts false.
 */
package blob.channel;

public class ChannelSettings {
    public boolean stereo;
}
