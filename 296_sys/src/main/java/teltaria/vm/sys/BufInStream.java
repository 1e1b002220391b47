/*
 * Reads the bytes of a Buf from pos up to size, giving each as 0..255 and -1 past size; rewind
 * starts again at 0.
 */
package teltaria.vm.sys;

import teltaria.vm.StrRef;

/** Reads a Buf from its start up to its size. */
public class BufInStream extends InStream
{
  public Buf buf;
  public int pos;

  public void _iInit(Buf buf) { this.buf = buf; pos = 0; }

  public int read() { return pos < buf.size ? buf.bytes[pos++] & 0xff : -1; }

  public void rewind() { pos = 0; }

  /**
   * The NUL-terminated string at the read position, as a string of its own (callers reuse s as
   * scratch space while they hold the result); moves past its terminator. Null at the end.
   */
  public StrRef readStrInPlace(StrRef s)
  {
    if (pos >= buf.size) return null;
    int start = pos;
    while (pos < buf.size && buf.bytes[pos] != 0) pos++;
    int n = pos - start;
    // Example: "ab\0c" with size 4 yields "ab" and then "c"; the last has no terminator to skip.
    if (pos < buf.size) pos++;
    StrRef r = StrRef.make(n);
    System.arraycopy(buf.bytes, start, r.buf, 0, n);
    return r;
  }
}
