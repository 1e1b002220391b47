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

  /** The NUL-terminated string at the read position, copied into s; moves past its terminator. */
  public StrRef readStrInPlace(StrRef s)
  {
    int start = pos;
    while (pos < buf.size && buf.bytes[pos] != 0) pos++;
    int n = pos - start;
    if (pos < buf.size) pos++;
    if (s == null) s = StrRef.make(n);
    s.ensure(n);
    System.arraycopy(buf.bytes, start, s.buf, 0, n);
    s.buf[n] = 0;
    return s;
  }
}
