package teltaria.vm.easyioFWBacnet;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

/**
 * Holds one address as 16 bytes. An IPv4 address is stored in IPv4-mapped form: ten zero bytes,
 * then 0xff 0xff, then the four octets.
 */
public class BACnetIpAddress
{

  public byte[] addr = new byte[16];
  /**
   * Shared output buffer for toStr, sized by _sInit. Every call overwrites the previous result.
   */
  public static StrRef temp = StrRef.make(42);

  public BACnetIpAddress()
  {
  }

  public byte parse(StrRef str)
  {
    // Any '.' after the first character selects IPv4 parsing. Everything else is parsed as IPv6.
    if (Str_n.index(str, 46, Sys.context) > 0)
      return parseIPv4(str);
    else
      return parseIPv6(str);
  }

  public byte parseIPv4(StrRef str)
  {
    byte a[] = addr;
    int ii = 0;
    // IPv4-mapped prefix: ten zero bytes followed by 0xff 0xff
    for (int i = 0; i < 10; i++)
      a[ii++] = 0;

    for (int i = 10; i < 12; i++)
      a[ii++] = -1;

    int j = 0;
    int num = 0;
    do
    {
      int ch = Str_n.get(str, j++, Sys.context);
      if (ch == 0 || ch == 46)
      {
        if (ii == 16)
          return 0;
        if (num > 255)
          return 0;
        a[ii++] = (byte)num;
        num = 0;
        if (ch == 0)
          break;
      } else
      {
        int x = Sys.fromDigit(ch);
        if (x < 0)
          return 0;
        num = num * 10 + x;
      }
    } while (true);
    return ii != 16 ? (byte)0 : (byte)1;
  }

  /**
   * Each group is stored high byte first. A second "::" returns 0, and so does a ninth group.
   * Without "::", exactly eight groups are required.
   */
  public byte parseIPv6(StrRef str)
  {
    byte a[] = addr;
    int ii = 0;
    int i = 0;
    int num = 0;
    // byte index where a "::" gap was found, -1 if none
    int finuu = -1;
    for(;;)
    {
      int ch = Str_n.get(str, i++, Sys.context);
      if (ch == 0 || ch == 58)
      {
        if (ii == 16)
          return 0;
        if (num > 0xffff)
          return 0;
        a[ii++] = (byte)(num >> 8 & 255);
        a[ii++] = (byte)(num & 255);
        num = 0;
        if (ch == 0)
          break;
        if (Str_n.get(str, i, Sys.context) == 58)
        {
          if (finuu >= 0)
            return 0;
          finuu = ii;
          i++;
        }
        continue;
      }
      int x = Sys.fromHexDigit(ch);
      if (x < 0)
        return 0;
      num = num << 4 | x;
    }
    if (finuu >= 0)
    {
      // move the groups after the gap to the end and zero-fill the gap
      int shift = 16 - ii;
      // Example "fe80::1": gap at byte 2, ii=4, shift=12. Bytes 2..3 move to 14..15 and bytes
      // 2..13 become zero.
      for (int j = 15; j - shift >= finuu; j--)
        a[j] = a[j - shift];
      for (int j = finuu; j < finuu + shift; j++)
        a[j] = 0;
      return 1;
    } else
    {
      return ii != 16 ? (byte)0 : (byte)1;
    }
  }
  /**
   * Returns 1 only for the IPv4-mapped prefix.
   */
  public byte isIPv4(){
	    byte a[] = addr;
	    if((a[10] & 255) == 255 && (a[11] & 255) == 255){
	    	for(int j =0;j < 10;j++){
	    		if((a[j]&255) != 0)
	    			return 0;
	    	}
	    	return 1;
	    }
	    else{
	    	return 0;
	    }
	    	
	  }
  public void set(BACnetIpAddress that)
  {
    Sys_n.copy(that.addr, 0, addr, 0, 16, Sys.context);
  }

  public byte equals(BACnetIpAddress that)
  {
    return Sys_n.compareBytes(addr, 0, that.addr, 0, 16, Sys.context) != 0 ? (byte)0 : (byte)1;
  }

  /**
   * Groups are printed without zero compression. Byte pair 01 0a prints "10a", and 00 01 prints
   * "1". The longest result is 8×4 digits plus 7 colons = 39 chars plus terminator, which fits the
   * 42-char buffer.
   */
  public StrRef toStr()
  {
    byte a[] = addr;
    int k = 0;
    int lim;
    if (isIPv4()==1){
    	lim = 16;
    	for (int j = 12; j < lim; j++)
        k = append(temp, k, Sys_n.intStr(a[j] & 255, Sys.context), j != 12 ? (byte)1 : (byte)0, 46);
    }else{
    	lim = 16;
    	for (int j = 0; j < lim; j += 2)
    	{
    		int n1 = a[j] & 255;
    		int n2 = a[j + 1] & 255;
    		if (n1 == 0)
    		{
    			k = append(temp, k, Sys_n.hexStr(n2, Sys.context), j > 0 ? (byte)1 : (byte)0, 58);
    		} else
    		{
    			k = append(temp, k, Sys_n.hexStr(n1, Sys.context), j > 0 ? (byte)1 : (byte)0, 58);
    			StrRef s = Sys_n.hexStr(n2, Sys.context);
    			// pad the low byte with '0' when it has a single hex digit
    			k = append(temp, k, s, Str_n.get(s, 1, Sys.context) == 0 ? (byte)1 : (byte)0, 48);
    		}
    	}

    }
    
    Str_n.set(temp, k, 0, Sys.context);
    return temp;
  }

  /**
   * Writes sep first when flag is set, then copies that up to its terminator. It returns the next
   * free index and writes no terminator itself.
   */
  public int append(StrRef buf, int k, StrRef that, byte flag, int sep)
  {
    if (flag != 0)
      Str_n.set(buf, k++, sep, Sys.context);
    int i = 0;
    do
    {
      int ch = Str_n.get(that, i++, Sys.context);
      if (ch == 0)
        break;
      Str_n.set(buf, k++, ch, Sys.context);
    } while (true);
    return k;
  }

  public void _iInit()
  {
  }

  public static void _sInit()
  {
    Str_n._iInit(temp, 42, Sys.context);
  }
}
