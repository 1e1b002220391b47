/*
 * Process-wide state shared by every kit: the running app, the console stream, the kit table and
 * one log-level byte per index, plus a few numeric helpers. nullInt marks an int that has no
 * value, and the validity tests answer 1 or 0 as bytes.
 */
package teltaria.vm.sys;

/**
 * The runtime's statics: the running app, the console, the kits and log levels. context is the
 * opaque last argument of every native.
 */
public class Sys
{
  public static final Object context = new Object();
  public static App app;
  /**
   * Each byte goes to System.out and is always reported as written (1); flush flushes System.out.
   */
  public static OutStream out = new OutStream()
  {
    public byte write(int b) { System.out.write(b); return 1; }
    public void flush() { System.out.flush(); }
  };
  public static Kit[] kits = new Kit[0];
  public static int kitsLen;
  /**
   * The array has 65536 entries, one for each index from 0 to 65535.
   */
  public static byte[] logLevels = new byte[65536];
  /** Ticks (ns) when the runtime started. */
  public static long bootTime = Sys_n.ticks(null);
  public static final int nullInt = Integer.MIN_VALUE;
  public static final int maxInt = Integer.MAX_VALUE;

  public static byte isFloatValid(float f) { return (byte)(Float.isNaN(f) || Float.isInfinite(f) ? 0 : 1); }
  public static byte isDoubleValid(double d) { return (byte)(Double.isNaN(d) || Double.isInfinite(d) ? 0 : 1); }
  /**
   * Only Integer.MIN_VALUE, reserved as nullInt, reads as invalid.
   */
  public static byte isIntValid(int i) { return (byte)(i == nullInt ? 0 : 1); }

  public static int max(int a, int b) { return Math.max(a, b); }
  public static int min(int a, int b) { return Math.min(a, b); }

  /** The value of a decimal digit character, or -1. */
  public static int fromDigit(int c) { return c >= '0' && c <= '9' ? c - '0' : -1; }

  /** The value of a hex digit character, or -1. */
  public static int fromHexDigit(int c) { return Character.digit((char)(c & 0xff), 16); }
}
