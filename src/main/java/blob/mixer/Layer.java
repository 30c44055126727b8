package blob.mixer;

import blob.engine.Engine;

/**
 * The current layer; its channel reference picks the channel it points at.
 */
public class Layer extends Strip {

	public static final class ChannelRef {
		public int index;
	}

	private final ChannelRef channelRef = new ChannelRef();

	public Layer(String uri, Engine app) {
		super(uri, app);
	}

	/**
	 * Always the same ref for a layer, so every holder sees changes to index; it starts at 0.
	 */
	public ChannelRef getChannelRef() {
		return channelRef;
	}
}
