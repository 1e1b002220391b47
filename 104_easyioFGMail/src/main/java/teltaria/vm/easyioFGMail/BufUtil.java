/*
 * Builds mail header lines and a date stamp as strings in one static 128-byte buffer, written
 * through a stream bound to that buffer. _sInit must run first so the buffer has its size and the
 * stream is attached. Every builder empties the buffer, then prints a fixed prefix and the
 * argument, sometimes followed by a trailing constant, and then converts the buffer with
 * Buf_n.toStr. As a result each call writes over the previous call's output. trimDate formats a
 * DateTimeServiceStd field by field and uses the day and month tables to turn numbers into names.
 */
package teltaria.vm.easyioFGMail;

import teltaria.vm.StrRef;
import teltaria.vm.datetimeStd.DateTimeServiceStd;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.BufOutStream;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.OutStream;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class BufUtil
{

  /**
   * Zeroes all 128 bytes that _sInit gives to buf, so this loop bound has to change whenever that
   * capacity changes.
   */
  public static void clearBuff()
  {
    for (int i = 0; i < 128; i++)
      buf.bytes[i] = 0;
  }
  
  public static StrRef concatAccount(StrRef Account)
  {
    // Both emptying steps run before any printing, so the returned text starts from a cleared
    // buffer and not after the previous call's output.
    buf.clear();
    clearBuff();
    
    ((OutStream)out).print(KitConst.str8);
    ((OutStream)out).print(Account);
    ((OutStream)out).print(KitConst.str9);
    
    return Buf_n.toStr(buf, Sys.context);
  }
  
  public static StrRef concatFrom(StrRef Account)
  {
    buf.clear();
    clearBuff();
    
    ((OutStream)out).print(KitConst.str10);
    ((OutStream)out).print(Account);
    
    return Buf_n.toStr(buf, Sys.context);
  }
  
  public static StrRef concatTo(StrRef Recipient)
  {
    buf.clear();
    clearBuff();
    
    ((OutStream)out).print(KitConst.str11);
    ((OutStream)out).print(Recipient);
    
    return Buf_n.toStr(buf, Sys.context);
  }
  
  public static StrRef concatSubject(StrRef Subject)
  {
    buf.clear();
    clearBuff();
    
    ((OutStream)out).print(KitConst.str12);
    ((OutStream)out).print(Subject);
    
    return Buf_n.toStr(buf, Sys.context);
  }
  
  public static StrRef concatRecipient(StrRef Recipient)
  {
    buf.clear();
    clearBuff();
    
    ((OutStream)out).print(KitConst.str13);
    ((OutStream)out).print(Recipient);
    ((OutStream)out).print(KitConst.str9);
    
    return Buf_n.toStr(buf, Sys.context);
  }
  
  public static StrRef concatReplyTo(StrRef Account)
  {
    buf.clear();
    clearBuff();
    
    ((OutStream)out).print(KitConst.str14);
    ((OutStream)out).print(Account);
    ((OutStream)out).print(KitConst.str9);
    
    return Buf_n.toStr(buf, Sys.context);
  }

  
  /**
   * Indexed directly by dayOfWeek, so it has eight slots; the same name sits at index 0 and index
   * 7, and either value gives that name.
   */
  public static StrRef day[] = {
    KitConst.str22,
    KitConst.str23,
    KitConst.str24,
    KitConst.str25,
    KitConst.str26,
    KitConst.str27,
    KitConst.str28,
    KitConst.str22
  };  

  /**
   * Indexed by month minus one, so month must be 1 to 12: month 1 gives str29 and month 12 gives
   * str40.
   */
  public static StrRef month[] = {
    KitConst.str29,
    KitConst.str30,
    KitConst.str31,
    KitConst.str32,
    KitConst.str33,
    KitConst.str34,
    KitConst.str35,
    KitConst.str36,
    KitConst.str37,
    KitConst.str38,
    KitConst.str39,
    KitConst.str40
  };
            
  /**
   * Writes the weekday, day, month name and year, then the hour, minute and second padded to two
   * digits, then the UTC offset as a sign followed by two-digit hours and two-digit minutes.
   */
  public static StrRef trimDate(DateTimeServiceStd date)
  {
    buf.clear();
    clearBuff();
    
    ((OutStream)out).print(KitConst.str15);
    ((OutStream)out).print(day[date.dayOfWeek & 0xff]);
    ((OutStream)out).print(KitConst.str16);
    
    ((OutStream)out).print(KitConst.str7).printInt(date.day & 0xff).print(KitConst.str17);
    
    ((OutStream)out).print(month[(date.month & 0xff) - 1]);
    
    ((OutStream)out).print(KitConst.str17);
    
    ((OutStream)out).print(KitConst.str7).printInt(date.year).print(KitConst.str17);
    
    // str21 pads single-digit hours, minutes and seconds to two digits
    ((OutStream)out).print((date.hour & 0xff) < 10 ? KitConst.str21 : KitConst.str7).printInt(date.hour & 0xff).print(KitConst.str18);
    
    ((OutStream)out).print((date.minute & 0xff) < 10 ? KitConst.str21 : KitConst.str7).printInt(date.minute & 0xff).print(KitConst.str18);
    
    ((OutStream)out).print((date.second & 0xff) < 10 ? KitConst.str21 : KitConst.str7).printInt(date.second & 0xff);
    
    // utcOffset is treated as seconds, as the divisions by 3600 and 60 below show.
    int utcOffset = date.utcOffset;
    
    ((OutStream)out).print(KitConst.str17);
    
    // A zero offset takes the else branch and gets the str20 sign, the same as a positive offset.
    if (utcOffset < 0)
    {
      ((OutStream)out).print(KitConst.str19);
    }
    else ((OutStream)out).print(KitConst.str20);
    
    // the sign is already written, so the digits use the magnitude
    int absOffset = utcOffset < 0 ? -utcOffset : utcOffset;
    // Example: for an offset of -19800, absOffset is 19800, hours is 5 and minutes is (19800 %
    // 3600) / 60 = 30, so the output is the padding, then 5, then 30.
    int hours = absOffset / 3600;
    int minutes = (absOffset % 3600) / 60;
    // The padding keeps hours two digits wide; an offset of ten hours or more prints without it.
    if (hours < 10)
    {
      ((OutStream)out).print(KitConst.str21);
    }
    
    ((OutStream)out).print(Sys_n.intStr(hours, Sys.context));
    
    if (minutes < 10)
    {
      ((OutStream)out).print(KitConst.str21);
    }
    
    ((OutStream)out).print(Sys_n.intStr(minutes, Sys.context));
    
    return Buf_n.toStr(buf, Sys.context);
  }
  
  /**
   * Shared by every builder, and it has no size until _sInit gives it 128 bytes.
   */
  public static Buf buf = new Buf();
  public static BufOutStream out = new BufOutStream();
  public static int bufLen ;
  public void _iInit()
  {
  }
  /**
   * Must run before any builder is called, because it sizes buf and binds out to it.
   */
  public static void _sInit()
  {
    buf._iInit(128);
    out._iInit(buf);
  }
}
