/*
 * Wraps a byte array as a NUL-terminated UTF-8 string, with factories for empty and converted
 * strings and ensure to grow it. length scans the buffer, so each call can cost up to the buffer's
 * size.
 */
package teltaria.vm;

import java.nio.charset.StandardCharsets;

/**
 * A string of the runtime: NUL-terminated bytes in a fixed buffer. A string ends at its first zero
 * byte, or at the end of the buffer. Buf_n.toStr gives a StrRef that shares a Buf's bytes.
 */
public class StrRef
{
  public byte[] buf;

  /**
   * The array is kept as given, not copied.
   */
  public StrRef(byte[] buf) { this.buf = buf; }

  /** A new empty string with room for len characters and the terminator. */
  public static StrRef make(int len) { return new StrRef(new byte[Math.max(len, 0) + 1]); }

  public static StrRef of(String s)
  {
    // The text is UTF-8, so a non-ASCII character takes several bytes: "é" has length 2.
    byte[] b = s.getBytes(StandardCharsets.UTF_8);
    byte[] r = new byte[b.length + 1];
    System.arraycopy(b, 0, r, 0, b.length);
    return new StrRef(r);
  }

  public int length()
  {
    int n = 0;
    while (n < buf.length && buf[n] != 0) n++;
    return n;
  }

  /** Makes room for len characters and the terminator, keeping the content. */
  public void ensure(int len)
  {
    // The buffer only ever grows, and its new bytes are zero. Holders of the old array no longer
    // see writes made through this StrRef.
    if (buf.length < len + 1) buf = java.util.Arrays.copyOf(buf, len + 1);
  }

  public String toString() { return new String(buf, 0, length(), StandardCharsets.UTF_8); }
}
