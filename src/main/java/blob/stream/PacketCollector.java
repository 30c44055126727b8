/*
 * Holds a growable byte buffer, a reusable chunk and the listener that receives chunks.
 */
package blob.stream;

import blob.data.DataChunk;

// Collects bytes in pending until they are handed on as one chunk.
public class PacketCollector
{
	public final Bytes pending = new Bytes();
	public final DataChunk chunk = new DataChunk(new byte[0], 0);
	public final Listener listener;
	
	public PacketCollector(Listener listener)
	{
		this.listener = listener;
	}
	
	public interface Listener
	{
		void onData(DataChunk data);
	}
	
	public static final class Bytes
	{
		private byte[] array = new byte[0];
		/**
		 * The used length is tracked apart from the array, so size can be less than array.length.
		 */
		private int size;
		
		public int size()
		{
			return size;
		}
		
		public byte[] array()
		{
			return array;
		}
		
		/**
		 * Only the count changes; the array is not resized, so the caller must keep size within
		 * array.length.
		 */
		public void setSize(int size)
		{
			this.size = size;
		}
	}
}
