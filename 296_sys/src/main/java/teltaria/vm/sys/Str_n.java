/*
 * Native string routines over StrRef, where a string is the bytes before the first zero and every
 * length comes from scanning for that zero. fromBytes, substr (and trim through it), toLowerStr
 * and split build fresh terminated arrays. _iInit, set, clear, copyFromStr and concat write into
 * the buffer they are given, and grow it with ensure first. Parsing and the isInt and isFloat
 * predicates work on the UTF-8 decoded text with Java regular expressions.
 */
package teltaria.vm.sys;

import teltaria.vm.StrRef;

/**
 * Native string functions on StrRef. Predicates answer 1 or 0. concat appends to its first
 * argument and returns it; substr, trim and toLowerStr give new strings.
 */
public class Str_n
{
  /**
   * Zeroing the first byte makes the string empty, whatever bytes follow it.
   */
  public static void _iInit(StrRef s, int len, Object ctx) { s.ensure(len); s.buf[0] = 0; }

  public static int length(StrRef s, Object ctx) { return s == null ? 0 : s.length(); }

  /**
   * The bound is the buffer's size, not the string's length, so a byte past the terminator is
   * still returned; an index outside the buffer gives 0.
   */
  public static byte get(StrRef s, int i, Object ctx) { return i >= 0 && i < s.buf.length ? s.buf[i] : 0; }

  public static void set(StrRef s, int i, int c, Object ctx) { s.ensure(i); s.buf[i] = (byte)c; }

  public static void clear(StrRef s, Object ctx) { if (s.buf.length > 0) s.buf[0] = 0; }

  public static byte[] toBytes(StrRef s, Object ctx) { return s.buf; }

  public static StrRef fromBytes(byte[] b, int off, Object ctx)
  {
    // Counting stops at a zero or at the array's end, and the result gets one extra zero byte, so
    // it is terminated either way.
    int n = 0;
    while (off + n < b.length && b[off + n] != 0) n++;
    byte[] r = new byte[n + 1];
    System.arraycopy(b, off, r, 0, n);
    return new StrRef(r);
  }

  public static byte equals(StrRef a, StrRef b, Object ctx)
  {
    if (a == b) return 1;
    if (a == null || b == null) return 0;
    int n = a.length();
    if (n != b.length()) return 0;
    for (int i = 0; i < n; i++) if (a.buf[i] != b.buf[i]) return 0;
    return 1;
  }

  public static byte startsWith(StrRef s, StrRef prefix, Object ctx)
  {
    int n = prefix.length();
    if (s.length() < n) return 0;
    for (int i = 0; i < n; i++) if (s.buf[i] != prefix.buf[i]) return 0;
    return 1;
  }

  /** The index of the first c at or after from, or -1. */
  public static int indexOf(StrRef s, int c, int from, Object ctx)
  {
    int n = s.length();
    // Both sides are masked to a byte, so c = 0xE9 and c = -23 find the same byte; a negative from
    // starts the search at 0.
    for (int i = Math.max(from, 0); i < n; i++) if ((s.buf[i] & 0xff) == (c & 0xff)) return i;
    return -1;
  }

  public static int index(StrRef s, int c, Object ctx) { return indexOf(s, c, 0, ctx); }

  /** Copies src into dst, at most max - 1 characters, and terminates it. */
  public static void copyFromStr(StrRef dst, StrRef src, int max, Object ctx)
  {
    // One byte of max is kept for the terminator: max 5 with a 10-character src copies 4
    // characters, and max 0 or 1 leaves dst empty. src is copied into tmp before dst grows, so src
    // and dst may be the same StrRef.
    int n = Math.min(src == null ? 0 : src.length(), Math.max(max - 1, 0));
    byte[] tmp = new byte[n];
    if (n > 0) System.arraycopy(src.buf, 0, tmp, 0, n);
    dst.ensure(n);
    System.arraycopy(tmp, 0, dst.buf, 0, n);
    dst.buf[n] = 0;
  }

  /** Appends b to a and returns a. */
  public static StrRef concat(StrRef a, StrRef b, Object ctx)
  {
    // b is copied out before a grows, so concat(a, a) still works when ensure swaps in a new
    // buffer: "ab" becomes "abab".
    int n = a.length(), m = b == null ? 0 : b.length();
    byte[] tmp = new byte[m];
    if (m > 0) System.arraycopy(b.buf, 0, tmp, 0, m);
    a.ensure(n + m);
    System.arraycopy(tmp, 0, a.buf, n, m);
    a.buf[n + m] = 0;
    return a;
  }

  public static StrRef substr(StrRef s, int start, int len, Object ctx)
  {
    int n = s.length();
    // Both bounds are clamped into the string: for "hello", start 3 with len 10 gives "lo", and
    // start 9 or a negative len gives "".
    start = Math.max(0, Math.min(start, n));
    len = Math.max(0, Math.min(len, n - start));
    byte[] r = new byte[len + 1];
    System.arraycopy(s.buf, start, r, 0, len);
    return new StrRef(r);
  }

  /** Drops the bytes up to ' ' at both ends, as String.trim does, and keeps the others as they are. */
  public static StrRef trim(StrRef s, Object ctx)
  {
    int a = 0, b = s.length();
    while (a < b && (s.buf[a] & 0xff) <= ' ') a++;
    while (b > a && (s.buf[b - 1] & 0xff) <= ' ') b--;
    return substr(s, a, b - a, ctx);
  }

  public static StrRef toLowerStr(StrRef s, Object ctx)
  {
    byte[] r = java.util.Arrays.copyOf(s.buf, s.length() + 1);
    // The copy is length + 1 bytes, so it ends with the terminator. Only ASCII A to Z change;
    // bytes above 0x7f are negative here and stay as they are.
    for (int i = 0; i < r.length; i++) if (r[i] >= 'A' && r[i] <= 'Z') r[i] += 32;
    return new StrRef(r);
  }

  public static strArray split(StrRef s, int c, Object ctx)
  {
    strArray a = new strArray();
    int n = s.length(), start = 0;
    // Letting i reach n treats the end as one more separator, so empty pieces are kept: "a,,b"
    // split on ',' gives "a", "" and "b", and "" gives one empty piece.
    for (int i = 0; i <= n; i++)
      if (i == n || (s.buf[i] & 0xff) == (c & 0xff))
      {
        a.items.add(substr(s, start, i - start, ctx));
        start = i + 1;
      }
    return a;
  }

  public static byte isDigit(int c, Object ctx) { return (byte)(c >= '0' && c <= '9' ? 1 : 0); }

  public static byte isInt(StrRef s, Object ctx) { return (byte)(s.toString().trim().matches("[-+]?\\d+") ? 1 : 0); }

  public static byte isFloat(StrRef s, Object ctx)
  {
    return (byte)(s.toString().trim().matches("[-+]?(\\d+\\.?\\d*|\\.\\d+)([eE][-+]?\\d+)?") ? 1 : 0);
  }

  /** The leading integer of s, as C's atoi reads it; 0 when there is none. */
  public static long parseLong(StrRef s, Object ctx)
  {
    java.util.regex.Matcher m = java.util.regex.Pattern.compile("^\\s*([-+]?\\d+)").matcher(s.toString());
    if (!m.find()) return 0;
    // More digits than a long can hold make Long.parseLong throw, and the result is then 0.
    try { return Long.parseLong(m.group(1).replace("+", "")); } catch (NumberFormatException e) { return 0; }
  }

  /**
   * The cast keeps only the low 32 bits: "4294967297" gives 1.
   */
  public static int parseInt(StrRef s, Object ctx) { return (int)parseLong(s, ctx); }

  public static int parseInteger(StrRef s, Object ctx) { return (int)parseLong(s, ctx); }

  /** The leading number of s, as C's atof reads it; 0 when there is none. */
  public static double parseDouble(StrRef s, Object ctx)
  {
    String t = s.toString().trim();
    if (t.equalsIgnoreCase("nan")) return Double.NaN;
    java.util.regex.Matcher m = java.util.regex.Pattern.compile("^[-+]?(\\d+\\.?\\d*|\\.\\d+)([eE][-+]?\\d+)?").matcher(t);
    // The longest leading number is parsed: "2.5kg" gives 2.5, and "1e" gives 1.0 because a bare e
    // does not match the exponent group. "inf" gives 0.
    return m.find() ? Double.parseDouble(m.group()) : 0;
  }

  public static float parseFloat(StrRef s, Object ctx) { return (float)parseDouble(s, ctx); }

}
