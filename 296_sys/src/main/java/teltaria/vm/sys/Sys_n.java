/*
 * Native helpers for the system kit: a monotonic clock and a sleep in nanoseconds, numbers turned
 * into StrRef text or into raw bit patterns and back, unsigned comparison of byte ranges, and the
 * lookup of one key in a properties-style file. Every function takes the ctx argument and ignores
 * it.
 */
package teltaria.vm.sys;

import java.math.BigDecimal;
import teltaria.vm.StrRef;

/** Native system functions: the clock, number formatting and byte copies. */
public class Sys_n
{
  /** A monotonic count in nanoseconds. */
  public static long ticks(Object ctx) { return System.nanoTime(); }

  public static void sleep(long ns, Object ctx)
  {
    // A zero or negative wait returns at once, as when a scan has overrun its period.
    if (ns <= 0) return;
    // The wait is split into milliseconds and leftover nanoseconds: 2,500,000 ns sleeps 2 ms plus
    // 500,000 ns.
    try { Thread.sleep(ns / 1000000L, (int)(ns % 1000000L)); }
    catch (InterruptedException e) { Thread.currentThread().interrupt(); }
  }

  public static StrRef intStr(int v, Object ctx) { return StrRef.of(Integer.toString(v)); }
  /**
   * Integer.toHexString reads v as unsigned, so -1 gives "ffffffff".
   */
  public static StrRef hexStr(int v, Object ctx) { return StrRef.of(Integer.toHexString(v)); }
  public static StrRef longStr(long v, Object ctx) { return StrRef.of(Long.toString(v)); }

  /** Plain decimal text, never an exponent: 1.5 gives "1.5", 2 gives "2.0". */
  public static StrRef floatStr(float v, Object ctx)
  {
    if (Float.isNaN(v)) return StrRef.of("nan");
    if (Float.isInfinite(v)) return StrRef.of(v > 0 ? "inf" : "-inf");
    // Float.toString gives the shortest decimal that reads back as the same float, so 0.1f prints
    // "0.1" and not its exact binary value.
    return StrRef.of(plain(new BigDecimal(Float.toString(v))));
  }

  public static StrRef doubleStr(double v, Object ctx)
  {
    if (Double.isNaN(v)) return StrRef.of("nan");
    if (Double.isInfinite(v)) return StrRef.of(v > 0 ? "inf" : "-inf");
    return StrRef.of(plain(new BigDecimal(Double.toString(v))));
  }

  private static String plain(BigDecimal d)
  {
    String s = d.toPlainString();
    // toPlainString writes out any exponent, and a result without a point gets ".0": 1e10 becomes
    // "10000000000.0".
    return s.indexOf('.') < 0 ? s + ".0" : s;
  }

  /**
   * The raw bit patterns keep a NaN's payload as it is.
   */
  public static int floatToBits(float v, Object ctx) { return Float.floatToRawIntBits(v); }
  public static float bitsToFloat(int v, Object ctx) { return Float.intBitsToFloat(v); }
  public static long doubleToBits(double v, Object ctx) { return Double.doubleToRawLongBits(v); }
  public static double bitsToDouble(long v, Object ctx) { return Double.longBitsToDouble(v); }

  public static void copy(byte[] src, int srcOff, byte[] dst, int dstOff, int len, Object ctx)
  {
    System.arraycopy(src, srcOff, dst, dstOff, len);
  }

  /** Compares two byte ranges: negative, 0 or positive. */
  public static int compareBytes(byte[] a, int aOff, byte[] b, int bOff, int len, Object ctx)
  {
    for (int i = 0; i < len; i++)
    {
      // Bytes compare as unsigned, so 0x80 against 0x7f gives 1, not a negative number.
      int d = (a[aOff + i] & 0xff) - (b[bOff + i] & 0xff);
      if (d != 0) return d;
    }
    return 0;
  }

  /** A setting of the device's config file (key=value lines), "" when the file or key is absent. */
  public static StrRef readConfig(StrRef file, StrRef key, Object ctx)
  {
    java.util.Properties p = new java.util.Properties();
    try (java.io.Reader r = java.nio.file.Files.newBufferedReader(java.nio.file.Path.of(file.toString())))
    {
      p.load(r);
    }
    catch (java.io.IOException | RuntimeException e) { return StrRef.of(""); }
    return StrRef.of(p.getProperty(key.toString(), ""));
  }
}
