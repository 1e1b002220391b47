/*
 * Holds bytes in a fixed array whose length is the capacity, with size marking how many are in
 * use. The string operations keep a NUL at size - 1, while copyFromBuf and copyFromBytes copy raw
 * bytes and add none. toStr wraps the array in a cached StrRef, which is rebuilt only when _iInit
 * has swapped the array.
 */
package teltaria.vm.sys;

import teltaria.vm.StrRef;

/**
 * A byte buffer of fixed capacity. size is the count of bytes in use; a string copied in keeps its
 * NUL terminator, which size counts.
 */
public class Buf
{
  public byte[] bytes = new byte[0];
  public int size;
  public int bytesLen;
  StrRef str;

  public Buf() {}

  public Buf(int capacity) { _iInit(capacity); }

  public void _iInit(int capacity)
  {
    // Only the low 16 bits of capacity count, so 37 gives 37 bytes but 65536 gives none.
    bytes = new byte[capacity & 0xffff];
    bytesLen = bytes.length;
    size = 0;
  }

  /** Empties the buffer; its bytes are zeroed, so text written after it reads back alone. */
  public void clear() { size = 0; java.util.Arrays.fill(bytes, (byte)0); }

  public int get(int i) { return bytes[i] & 0xff; }

  public void set(int i, int b) { bytes[i] = (byte)b; }

  /** Copies s and its terminator, cut to the capacity. */
  public void copyFromStr(StrRef s)
  {
    if (bytes.length == 0) return;
    // Example: capacity 37 and a 36-character UUID give n = 36, the NUL at index 36 and size 37.
    int n = Math.min(s == null ? 0 : s.length(), bytes.length - 1);
    if (n > 0) System.arraycopy(s.buf, 0, bytes, 0, n);
    bytes[n] = 0;
    size = n + 1;
  }

  /** Appends s over the terminator, keeping the result NUL-terminated. */
  public Buf concat(StrRef s)
  {
    if (bytes.length == 0 || s == null) return this;
    int start = size > 0 ? size - 1 : 0;
    // Steps back over zero bytes before the terminator, so appended text joins the last non-zero
    // byte.
    for (int i = start; i > 0 && bytes[i - 1] == 0; i--) start = i - 1;
    int n = Math.min(s.length(), bytes.length - 1 - start);
    if (n > 0) System.arraycopy(s.buf, 0, bytes, start, n);
    bytes[start + Math.max(n, 0)] = 0;
    size = start + Math.max(n, 0) + 1;
    return this;
  }

  public void copyFromBuf(Buf that)
  {
    int n = Math.min(that.size, bytes.length);
    System.arraycopy(that.bytes, 0, bytes, 0, n);
    size = n;
  }

  public void copyFromBytes(byte[] src, int off, int len)
  {
    int n = Math.min(len, bytes.length);
    System.arraycopy(src, off, bytes, 0, n);
    size = n;
  }

  public StrRef toStr()
  {
    if (str == null || str.buf != bytes) str = new StrRef(bytes);
    return str;
  }

  public String toString() { return toStr().toString(); }
}
