package cn.meldetro.ctrl.appencrypt;

/**
 * Loads the "appmain" native library once, when the class is first used; the native methods below
 * fail until it is loaded.
 */
public class Appencrypt {
  static {
    System.loadLibrary("appmain");
  }

  private static native int decrypt(byte input[], byte output[], int index, int len, byte keys[]);

  private static native int encodeOneKey(byte input[], byte output[]);

  private static native int encrypt(byte input[], byte output[], byte keys[]);

  public static BackBuf decode(byte data[], int index, int len, byte keys[]) {
    // The output size comes from the whole array, not from len. For example, 100 input bytes give
    // a 25-byte buffer.
    BackBuf backBuf = new BackBuf(data.length / 4);
    // A null key is replaced with a new 64-byte array, so the native call never gets null.
    if (keys == null) keys = new byte[64];
    // len records how many bytes the native call reported, not the capacity of buf.
    backBuf.len = decrypt(data, backBuf.buf, index, len, keys);
    return backBuf;
  }

  public static BackBuf encode(byte data[], byte[] keys) {
    // The output is sized at four times the input plus 128. For example, 10 input bytes give 168.
    BackBuf backBuf = new BackBuf(2 * (data.length * 2) + 128);
    if (keys == null) keys = new byte[64];
    backBuf.len = encrypt(data, backBuf.buf, keys);
    return backBuf;
  }

  public static String encodeInOneKey(String key) {
    // Both this conversion and the String built below use the platform default charset.
    byte data[] = key.getBytes();
    // The native call writes into a fixed 16-byte buffer, whatever the key length.
    byte backBuf[] = new byte[2 * 8];
    encodeOneKey(data, backBuf);
    return new String(backBuf);
  }

  /**
   * Holds the result of a native encode or decode call.
   */
  public static class BackBuf {
    /**
     * This is the count of valid bytes at the start of buf. Bytes beyond it are unused.
     */
    public int len = 0;
    public byte buf[];

    public BackBuf(int size) {
      // The capacity is fixed here and the buffer never grows.
      this.buf = new byte[size];
    }
  }
}
