/*
 * Static helpers for text in zero-terminated byte buffers and for parsing HHMM time strings.
 * writebuff appends and keeps one trailing zero byte, clearbuff zeroes the content, and subStr
 * copies a range into the shared strBuf. getNum2 and getNum4 turn ASCII digits into ints for
 * getHour, getMin and checkTime. _sInit must size strBuf before subStr is used.
 */
package teltaria.vm.easyioFTSchedule;

import teltaria.vm.StrRef;
import teltaria.vm.datetime.DateTime;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Type;

public class Util
{       
  
  public void _iInit()
  {
  }
  
  public static void _sInit()
  {
     strBuf._iInit(20);
  }
  
  /**
   * Every subStr result lives in this one buffer, so each result must be used before the next
   * call.
   */
  public static Buf strBuf = new Buf();
  
  public static StrRef subStr(StrRef s, int start, int end)
  {
    int size;
    clearbuff(strBuf);
    strBuf.clear();
    // Copies the bytes from start to end inclusive, e.g. (0, 1) on "0730" gives "07", then appends
    // a zero byte.
    strBuf.copyFromBytes(Str_n.toBytes(s, Sys.context), start, (end - start) + 1);
    size = strBuf.size & 0xffff;
    strBuf.size = (short)(size + 1);
    strBuf.bytes[size] = 0;
    return Buf_n.toStr(strBuf, Sys.context);
  }
  
  public static int getNum2(StrRef s)
  {
    // Subtracting 48 turns ASCII digits into values, e.g. "07" gives 0*10+7 = 7; non-digits are
    // not checked here.
    return 10 * (Str_n.get(s, 0, Sys.context) - 48) + (Str_n.get(s, 1, Sys.context) - 48);
  }
  public static int getNum4(StrRef s)
  {
    int ret = 0;
    int mul = 1000;
    
    for (int i = 0; i < 4; i++)
    {
      // For "1805": 1*1000 + 8*100 + 0*10 + 5 = 1805.
      ret += (Str_n.get(s, i, Sys.context) - 48) * mul;
      mul = mul / 10;
    }
    return ret;
  }
  public static int getHour(StrRef s)
  {
    return getNum2(subStr(s, 0, 1));
  }
  public static int getMin(StrRef s)
  {
    return getNum2(subStr(s, 2, 3));
  }
  /**
   * Checks ranges only, e.g. "2359" gives 1 and "2400" gives 0; callers check digits first.
   */
  public static byte checkTime(StrRef s)
  {
    int hours;
    int minutes;
    hours = getNum2(subStr(s, 0, 1));
    minutes = getNum2(subStr(s, 2, 3));
    
    if (hours > 23)
    {
      return 0;
    }
    else if (minutes > 59)
    {
      return 0;
    }
    else
    {
      return 1;
    }
  }
  public static byte checkTimeFormat(StrRef s)
  {
    // Expects nine characters, four digits, '-' (45) at index 4 and four more digits, e.g.
    // "0800-1700".
    for (int i = 0; i < 9; i++)
    {
      if (i == 4)
      {
        if (Str_n.get(s, i, Sys.context) != 45)
        {
          return 0;
        }
      }
      else if (isNum(Str_n.get(s, i, Sys.context)) == 0)
      {
        return 0;
      }
    }
    return 1;
  }
  
  public static byte checkTimeFormatSingle(StrRef s)
  {
    for (int i = 0; i < 4; i++)
    {
      if (isNum(Str_n.get(s, i, Sys.context)) == 0)
      {
        return 0;
      }
    }
    return 1;
  }
  
  public static byte isNum(int x)
  {
    x = x - 48;
    if (x < 0 || x > 9)
    {
      return 0;
    }
    return 1;
  }
  // checks a date string's format, a two digit field may be given as **
  public static byte checkDateFormat(StrRef s, byte mode)
  {
    int temp;
    
    for (int i = 0; i < 8; i++)
    { // separator
      if ((i == 2) || (i == 5))
      {
        if (Str_n.get(s, i, Sys.context) != 47)
        {
          return 0;
        }
      }
      // * in correct position
      else if ((i == 0 || i == 3 || i == 6)
          && Str_n.get(s, i, Sys.context) == 42)
      {
        temp = Str_n.get(s, (i + 1), Sys.context);
        if (temp != 42)
        {
          return 0;
        }
        else
        {
          i++;
        }
      }
      else
      {
        temp = Str_n.get(s, i, Sys.context) - 48;
        if (temp < 0 || temp > 9)
        {
          return 0;
        }
      }
    }
    return 1;// if completed the for loop
  }
  
  public static void writebuff(Buf b, StrRef s)
  {
    byte[] cBytes;
    int cByteSize;
    int bSize;
    int pos;
    
    cBytes = Str_n.toBytes(s, Sys.context);
    cByteSize = Str_n.length(s, Sys.context);
    bSize = ((b.size & 0xffff) == 0 ? 0 : (b.size & 0xffff) - 1);
    
    // A non-empty buffer is taken to end in a zero byte, so size steps back and the new text
    // overwrites it, e.g. "ab\0" (size 3) plus "cd" gives "abcd\0" (size 5).
    if ((b.size & 0xffff) > 0)
    {
      b.size = (short)((b.size & 0xffff) - 1);
    }// want to update the buffer size if there is a 0 value at the end
    for (int i = 0; i < Str_n.length(s, Sys.context); i++)
    {
      pos = b.size & 0xffff;
      b.size = (short)(pos + 1);
      b.bytes[pos] = Str_n.get(s, i, Sys.context);
    }
    pos = b.size & 0xffff;
    b.size = (short)(pos + 1);
    b.bytes[pos] = 0;
  }
  
  /**
   * Zeroes only the first size bytes and leaves size unchanged; callers follow with clear().
   */
  public static void clearbuff(Buf b)
  {
    int byteSize;
    byteSize = (b.size & 0xffff);
    for (int i = 0; i < byteSize; i++)
    {
      b.bytes[i] = 0;
    }
    
  }
  
  public static Slot getSlot(StrRef slot,Type type)
  {
    Slot temp;
    // A null type yields null instead of a lookup.
    if (type != null)
    {
      temp = type.findSlot(slot);
    }
    else
    {
      temp = null;
    }
    return temp;
  }
  
  public static long compareDateTime(DateTime dt1, DateTime dt2) // returns the difference between two dates in minutes
  {
    long diffNs;
    long diff;
    
    // Returns dt2 minus dt1, so it is negative when dt2 is earlier; integer division truncates
    // toward zero.
    diffNs = dt2.toNanos() - dt1.toNanos();
    diff = diffNs / 60000000000L;// 60000000000ns = 1 min
    
    return diff;
  }
}
