/*
 * Base output stream that takes no bytes; subclasses override write, and every other method is
 * built on it. The print methods ignore what write returns, so bytes that a full stream refuses
 * are dropped without notice.
 */
package teltaria.vm.sys;

import teltaria.vm.StrRef;

/**
 * A byte output stream. write is the one method a stream must give; the print methods write text
 * and return the stream, the writeX methods write big-endian binary.
 */
public class OutStream
{
  /** Writes one byte; returns 1 if it was taken. */
  public byte write(int b) { return 0; }

  public void writeBytes(byte[] b, int off, int len) { for (int i = 0; i < len; i++) write(b[off + i]); }
  public void writeBool(byte b) { write(b); }
  /**
   * The high byte goes first, and write keeps only the low 8 bits, so writeI2(0x1234) writes 12
   * and then 34.
   */
  public void writeI2(int v) { write(v >> 8); write(v); }
  public void writeI4(int v) { writeI2(v >> 16); writeI2(v); }
  public void writeI8(long v) { writeI4((int)(v >> 32)); writeI4((int)v); }
  public void writeF4(float v) { writeI4(Float.floatToIntBits(v)); }
  public void writeF8(double v) { writeI8(Double.doubleToLongBits(v)); }

  /** Writes the string and its terminator. */
  public void writeStr(StrRef s)
  {
    // A null string writes just the terminator.
    int n = s == null ? 0 : s.length();
    for (int i = 0; i < n; i++) write(s.buf[i]);
    write(0);
  }

  public void flush() {}

  public OutStream print(StrRef s)
  {
    // A null StrRef prints the text null.
    if (s == null) return print("null");
    int n = s.length();
    for (int i = 0; i < n; i++) write(s.buf[i]);
    return this;
  }

  public OutStream print(String s) { return print(StrRef.of(s)); }
  public OutStream printChar(int c) { write(c); return this; }
  public OutStream printInt(int v) { return print(Integer.toString(v)); }
  public OutStream printHex(int v) { return print(Integer.toHexString(v)); }
  public OutStream printLong(long v) { return print(Long.toString(v)); }
  public OutStream printFloat(float v) { return print(Sys_n.floatStr(v, null)); }
  public OutStream printDouble(double v) { return print(Sys_n.doubleStr(v, null)); }
  public OutStream printBool(byte v) { return print(v != 0 ? "true" : "false"); }
  /**
   * Each line end also flushes the stream.
   */
  public OutStream nl() { write('\n'); flush(); return this; }
}
