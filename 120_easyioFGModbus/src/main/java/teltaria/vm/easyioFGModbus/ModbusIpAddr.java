/*
 * Parses IPv4 dotted-decimal or IPv6 colon-hex text into the 16-byte array addr and formats it
 * back to text. IPv4 is stored in mapped form: ten zero bytes, then two 0xff bytes, then the four
 * octets, which is the form isIPv4 checks for. parse picks a parser, and each parser returns 1 on
 * success or 0 on failure; on failure addr may already be partly overwritten. toStr builds its
 * text in the static buffer temp, which _sInit prepares, and returns that buffer itself. Every
 * call, on any instance, therefore overwrites an earlier result that a caller may still hold.
 */
package teltaria.vm.easyioFGModbus;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class ModbusIpAddr  
{
////////////////////////////////////////////////////////////////////////////
// Parse
////////////////////////////////////////////////////////////////////////////

  public byte parse(StrRef s)
  {
    // Only a dot found at an index greater than 0 selects IPv4; everything else goes to the IPv6
    // parser.
    boolean ipV4 = Str_n.index(s, '.', Sys.context) > 0;
    if (ipV4) return parseIPv4(s); 
    else return parseIPv6(s);
  }
  
  public int getOctet(StrRef s, int oct )
  {
	    int i = 0;
	    int n = 0;
	    int count = 0;

	    // Runs one step past the last character, so the end of the string closes the final field
	    // just as a dot does.
	    while (i <= Str_n.length(s, Sys.context) )
	    {
	      int c = Str_n.get(s, i, Sys.context);
	      if (c == '.' || i == Str_n.length(s, Sys.context) )
	      {
	        if (count == oct-1) return n; 
	        count++;
	        n = 0;
	      }
	      else
	        n = n*10 + Sys.fromDigit(c);
	      i++;
	    }
	    return 0;
  }

  public byte parseIPv4(StrRef s)
  {
    int i = 0;
    int n = 0;
    byte count = 0;
    byte[] a = addr;
    // Writes the ten zero bytes and two 0xff bytes of the mapped prefix; bytes 12 to 15 receive
    // the octets.
    a[i++] = 0;
    a[i++] = 0;
    a[i++] = 0;
    a[i++] = 0;
    a[i++] = 0;
    a[i++] = 0;
    a[i++] = 0;
    a[i++] = 0;
    a[i++] = 0;
    a[i++] = 0;
    a[i++] = (byte)0xff;
    a[i++] = (byte)0xff;

    i = 0;
    while (true)
    {
      int c = Str_n.get(s, i++, Sys.context);
      // A 0 character ends the string, and a dot ends the current field; both close a field the
      // same way.
      if (c == 0 || c == '.')
      {
        if (count++ == 4) return 0;
        if (n > 255) return 0;
        a[count+11] =  (byte) n;
        n = 0;
        if (c == 0) break;
      }
      else
      {
        int digit = Sys.fromDigit(c);
        if (digit < 0) return 0;
        n = n*10 + digit;
      }
    }

    // Text with fewer than four fields, such as "10.0.1", ends with count 3 and returns 0.
    return (byte) (count == 4 ? 1 : 0);
  }

  public byte parseIPv6(StrRef s)
  {
    int i = 0;
    int n = 0;
    int count = 0;
    int compress = -1;
    byte[] a = addr;

    while (true)
    {
      // Accumulates hex digits into n until a ':' or the terminator closes the group.
      int c = Str_n.get(s, i++, Sys.context);
      if (c == 0 || c == ':')
      {
        if (count == 16) return 0;
        if (n > 0xffff) return 0;

        // Stores each 16-bit group big-endian; the count==16 test above rejects a ninth group
        // before any write past the array.
        a[count++] = (byte)((n >> 8) & 0xff);
        a[count++] = (byte)(n & 0xff);
        n = 0;
        if (c == 0) break;
        // A second ':' right after a separator marks "::". compress records the byte index where
        // the zero run belongs, and a second "::" fails.
        if (Str_n.get(s, i, Sys.context) == ':')
        {
          if (compress >= 0) return 0;
          compress = count;
          i++;
        }
      }
      else
      {
        int digit = Sys.fromHexDigit(c);
        if (digit < 0) return 0;
        n = n << 4 | digit;
      }
    }

    // if we compressed, then slide right
    if (compress >= 0)
    {
      // Trace of "fe80::1": it leaves a[0..3] = fe 80 00 01 with compress 2 and count 4, so delta
      // is 12. The first loop moves a[2..3] to a[14..15], and the second loop zeroes a[2..13].
      int delta = 16 - count;
      for (int j=15; j-delta >= compress; --j)
        a[j] = (byte)(a[j-delta] & 0xff);
      for (int j=compress; j < compress + delta; ++j)
        a[j] = 0;
      return 1;
    }
    else
    {
      return (byte) (count == 16 ? 1 : 0);
    }

  }
  
////////////////////////////////////////////////////////////////////////////
// Access
////////////////////////////////////////////////////////////////////////////

  public byte isIPv4()
  {
    // Returns 1 only for the mapped prefix written by parseIPv4: bytes 0 to 9 equal to zero and
    // bytes 10 and 11 equal to 0xff.
    byte[] a = addr;
    if (((a[10] & 0xff) != 0xff) || ((a[11] & 0xff) != 0xff)) return 0;
    for (int i=0; i<10; ++i)
      if ((a[i] & 0xff) != 0) return 0;
    return 1;
  }

  public void set(ModbusIpAddr that)
  {
	// Copies all 16 bytes of that.addr into this object's own array.
	Sys_n.copy(that.addr, 0, addr, 0, 16, Sys.context);
  }

  public byte equals(ModbusIpAddr that)
  {
    // Returns 1 when all 16 bytes match, and 0 otherwise.
    return Sys_n.compareBytes(addr, 0, that.addr, 0, 16, Sys.context) == 0 ? (byte)1 : (byte)0;
  }

  public StrRef toStr()
  {
    byte[] a = addr;
    int pos = 0;

    if (isIPv4() != 0)
    {
      // Prints bytes 12 to 15 as unsigned decimals joined by '.'; sep is 0 only on the first pass,
      // so no dot leads.
      for (int i=12, sep=0; i<16; ++i, sep=1)
        pos = append(temp, pos, Sys_n.intStr(a[i]& 0xff, Sys.context), (byte)sep, '.' );
    }
    else
    {
      for (int i=0, sep=0; i<16; i+=2, sep=1)
      {
        int n1 = (a[i]&0xff), n0 = (a[i+1]&0xff);
        // Each 16-bit group prints without "::" compression. When the high byte is 0 only the low
        // byte's hex is written, so 0x0005 prints as 5.
        if (n1 == 0)
          pos = append(temp, pos, Sys_n.hexStr(n0, Sys.context), (byte)sep, ':');
        else
        {
          pos = append(temp, pos, Sys_n.hexStr(n1, Sys.context), (byte)sep, ':');
          StrRef n0Str = Sys_n.hexStr(n0, Sys.context);
          // When the low byte's hex text is a single character, its second character is the
          // terminator 0. append then writes '0' as its separator, so 0x1203 prints as 1203 rather
          // than 123.
          pos = append(temp, pos, n0Str, (byte)(Str_n.get(n0Str, 1, Sys.context) != 0 ? 0 : 1), '0');
        }
      }
    }

    // Terminates the text with 0 at pos.
    Str_n.set(temp, pos, 0, Sys.context);
    return temp;
  }

  /**
   * Writes sepChar at pos when sep is nonzero, then copies s up to its 0 terminator. It returns
   * the next free index in buf, which the caller chains into the following append.
   */
  public int append(StrRef buf, int pos, StrRef s, byte sep, int sepChar)
  {
    if (sep != 0) Str_n.set(buf, pos++, sepChar, Sys.context);
    for (int i=0; true; ++i)
    {
      int c = Str_n.get(s, i, Sys.context);
      if (c==0) return pos;
      Str_n.set(buf, pos++, c, Sys.context);
    }
  }

////////////////////////////////////////////////////////////////////////////
// Fields
////////////////////////////////////////////////////////////////////////////

  public byte[] addr = new byte[16];

////////////////////////////////////////////////////////////////////////////
// Init
////////////////////////////////////////////////////////////////////////////

  public void _iInit()
  {
          }
  
  public static void _sInit()
  {
	  // Prepares the shared 42-character buffer that toStr writes into.
	  Str_n._iInit(temp, 42, Sys.context);
  }
	
  public static StrRef temp = StrRef.make(42);
}
