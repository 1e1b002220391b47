/*
 * Base input stream that yields nothing; subclasses override read, and the other methods build on
 * it. Multi-byte values are big-endian, so readU2 of 12 34 gives 0x1234.
 */
package teltaria.vm.sys;

import teltaria.vm.StrRef;

/** A byte input stream: read gives the next byte, or -1 at the end. */
public class InStream
{
  public int read() { return -1; }

  public int readBytes(byte[] b, int off, int len)
  {
    int n = 0;
    for (; n < len; n++)
    {
      int c = read();
      if (c < 0) break;
      b[off + n] = (byte)c;
    }
    return n;
  }

  public void skip(int n) { for (int i = 0; i < n; i++) read(); }
  public int readU2() { return ((read() & 0xff) << 8) | (read() & 0xff); }
  public int readS4() { return (readU2() << 16) | readU2(); }
  /**
   * The low word is masked so that its sign bit cannot fill the high 32 bits.
   */
  public long readS8() { return ((long)readS4() << 32) | (readS4() & 0xffffffffL); }

  /** Reads a NUL-terminated string into a new StrRef. */
  public StrRef readStr()
  {
    java.io.ByteArrayOutputStream b = new java.io.ByteArrayOutputStream();
    // Stops at a NUL or at the end of the stream; copyOf adds one zero byte as the terminator.
    for (int c = read(); c > 0; c = read()) b.write(c);
    return new StrRef(java.util.Arrays.copyOf(b.toByteArray(), b.size() + 1));
  }
}
