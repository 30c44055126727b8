package blob.data;

// The first length bytes of data.
public class DataChunk
{
	public byte[] data;
	public int length;
	
	public DataChunk(byte[] data, int length)
	{
		// The array is kept, not copied; bytes past length are not part of the chunk.
		this.data = data;
		this.length = length;
	}
}
