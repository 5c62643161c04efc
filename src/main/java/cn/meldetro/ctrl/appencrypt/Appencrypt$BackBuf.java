package cn.meldetro.ctrl.appencrypt;

/**
 * Holds the result of a native encode or decode call.
 */
public class Appencrypt$BackBuf
{
	/**
	 * This is the count of valid bytes at the start of buf. Bytes beyond it are unused.
	 */
	public int len = 0;
	public byte buf[];
	
	public Appencrypt$BackBuf(int size)
	{
		// The capacity is fixed here and the buffer never grows.
		this.buf = new byte[size];
	}
}
