/*
 * Appends at buf.size until the array is full, after which write drops the byte and returns 0.
 */
package teltaria.vm.sys;

/** Writes into a Buf, from its size up to its capacity. */
public class BufOutStream extends OutStream
{
  public Buf buf;

  public void _iInit(Buf buf) { this.buf = buf; }

  public byte write(int b)
  {
    if (buf.size >= buf.bytes.length) return 0;
    buf.bytes[buf.size++] = (byte)b;
    return 1;
  }
}
