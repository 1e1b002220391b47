/*
 * Stores one IP address as 16 network-order bytes and converts between that form and text, with
 * IPv4 kept in the IPv4-mapped form. parse picks the dotted-decimal or colon-hex parser by looking
 * for a '.'. Both parsers return 1 on success and 0 on malformed text, and on failure addr may
 * already be partly written. toStr formats the address back into the shared static buffer temp
 * through append; _sInit sets that buffer up.
 */
package teltaria.vm.easyioFWDriver;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class FwIpAddr
{
  public byte parse(StrRef s)
  {
    // A '.' after the first character selects IPv4; anything else, including text with no '.',
    // goes to the IPv6 parser.
    if (Str_n.index(s, '.', Sys.context) > 0) return this.parseIPv4(s);
    else return this.parseIPv6(s);
  }

  // stored as an IPv4-mapped IPv6 address (::ffff:a.b.c.d)
  public byte parseIPv4(StrRef s)
  {
    byte[] addr = this.addr;
    int k = 0;
    int si = 0;
    int num = 0;
    // These bytes form the mapped prefix, and k is left at 12, where the four decimal groups go.
    while(k < 10) { addr[k++] = (byte)0; }
    while(k < 12) { addr[k++] = (byte)255; }
    for(;;)
    {
      int c = Str_n.get(s, si++, Sys.context);
      if (c == '\0' || c == '.')
      {
        // k already at 16 means a fifth group, which is rejected.
        if (k == 16) return (byte)0;
        if (num > 255) return (byte)0;
        addr[k++] = (byte)(num);
        num = 0;
        if (c == '\0') break;
      }
      else
      {
        int digit = Sys.fromDigit(c);
        if (digit < 0) return (byte)0;
        num = num * 10 + digit;
      }
    }
    // Fewer than four groups leave k below 16 and fail.
    return (k == 16) ? (byte)1 : (byte)0;
  }

  public byte parseIPv6(StrRef s)
  {
    byte[] addr = this.addr;
    int k = 0;
    int si = 0;
    int num = 0;
    int gapAt = -1;
    for(;;)
    {
      int c = Str_n.get(s, si++, Sys.context);
      if (c == '\0' || c == ':')
      {
        // Each group becomes two big-endian bytes; more than eight groups or a value above 0xffff
        // rejects the text.
        if (k == 16) return (byte)0;
        if (num > 65535) return (byte)0;
        addr[k++] = (byte)((num >> 8) & 0xff);
        addr[k++] = (byte)(num & 0xff);
        num = 0;
        if (c == '\0') break;
        // A second ':' marks the "::" gap at the current byte position, and a second gap rejects
        // the text.
        if (Str_n.get(s, si, Sys.context) == ':')
        {
          if (gapAt >= 0) return (byte)0;
          gapAt = k;
          ++si;
        }
      }
      else
      {
        int hex = Sys.fromHexDigit(c);
        if (hex < 0) return (byte)0;
        num = (num << 4) | hex;
      }
    }
    // expand "::" by shifting the tail right and zero filling the gap
    if (gapAt >= 0)
    {
      // Example "fe80::1": groups fe80 and 0001 fill bytes 0 to 3 with gapAt 2, so gapSize is 12.
      // Bytes 2 and 3 move to 14 and 15, and bytes 2 to 13 are zeroed. Copying runs from the top
      // down so no source byte is overwritten before it moves.
      int gapSize = 16-k;
      for(int i=15; i-gapSize>=gapAt; --i)
        addr[i] = (byte)(addr[i-gapSize] & 0xff);
      for(int i=gapAt; i<gapAt+gapSize; ++i)
        addr[i] = (byte)(0);
      return (byte)1;
    }
    // Without a gap exactly eight groups are required.
    return (k == 16) ? (byte)1 : (byte)0;
  }

  public byte isIPv4()
  {
    byte[] addr = this.addr;
    // Gives 1 only for the ::ffff: prefix that parseIPv4 writes.
    if ((addr[10] & 0xff) != 255 || (addr[11] & 0xff) != 255) return (byte)0;
    for(int i=0; i<10; ++i)
      if ((addr[i] & 0xff) != 0) return (byte)0;
    return (byte)1;
  }

  public void set(FwIpAddr a)
  {
    Sys_n.copy(a.addr, 0, this.addr, 0, 16, Sys.context);
  }

  public byte equals(FwIpAddr that)
  {
    return (Sys_n.compareBytes(this.addr, 0, that.addr, 0, 16, Sys.context) == 0) ? (byte)1 : (byte)0;
  }

  public StrRef toStr()
  {
    byte[] addr = this.addr;
    StrRef t = temp;
    int n = 0;

    // Mapped addresses print as dotted decimal from bytes 12 to 15 only.
    if (this.isIPv4() != 0)
    {
      for(int i=12; i<16; ++i)
             n = append(t, n, Sys_n.intStr(addr[i] & 0xff, Sys.context), (i != 12) ? (byte)1 : (byte)0, '.');
    }
    else
    {
      for(int i=0; i<16; i+=2)
      {
        int hi = addr[i] & 0xff, lo = addr[i+1] & 0xff;
        // A zero high byte prints just the low byte; otherwise a one-character low-byte string
        // gets a leading '0'. All eight groups are written, and no run of zeros is shortened to
        // "::".
        if (hi == 0)
        {
          n = append(t, n, Sys_n.hexStr(lo, Sys.context), (i > 0) ? (byte)1 : (byte)0, ':');
        }
        else
        {
          n = append(t, n, Sys_n.hexStr(hi, Sys.context), (i > 0) ? (byte)1 : (byte)0, ':');
          StrRef s = Sys_n.hexStr(lo, Sys.context);
          n = append(t, n, s, (Str_n.get(s, 1, Sys.context) == '\0') ? (byte)1 : (byte)0, '0');
        }
      }
    }

    // Terminates the text; the result lives in the shared static temp, so the next toStr call on
    // any instance overwrites it.
    Str_n.set(t, n, 0, Sys.context);
    return t;
  }

  public int append(StrRef t, int n, StrRef s, byte sep, int septype)
  {
    // The separator goes before s, and the returned n is the next free position.
    if (sep != 0) Str_n.set(t, n++, septype, Sys.context);
    for (int i=0;;++i)
    {
      int c = Str_n.get(s, i, Sys.context);
      if (c == '\0') return n;
      Str_n.set(t, n++, c, Sys.context);
    }
  }

  public byte[] addr = new byte[16]; // network-order octets

  /**
   * 42 chars fit the longest output, eight four-digit groups and seven colons (39 chars), plus the
   * terminator.
   */
  public static StrRef temp = StrRef.make(42);

  public void _iInit() {}

  public static void _sInit()
  {

    Str_n._iInit(temp, 42, Sys.context);
  }

}
