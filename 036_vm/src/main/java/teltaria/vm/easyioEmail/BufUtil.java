/*
 * Builds short header lines and a formatted date into one static 128-byte buffer through the
 * static out stream, returning a Str taken from that buffer. Each method clears and zeroes the
 * buffer first, so every call overwrites the text left by the previous one. _sInit must run before
 * any of them so that out writes into buf.
 */
package teltaria.vm.easyioEmail;

import teltaria.vm.StrRef;
import teltaria.vm.datetimeStd.DateTimeServiceStd;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.BufOutStream;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.OutStream;
import teltaria.vm.sys.Sys;

// class used for concatenating Buf type identifiers to Str format

public class BufUtil
{

  /**
   * Zeroes the first 128 bytes, which is the capacity _sInit gives buf.
   */
  public static void clearBuff()
  {
    int i = 0;
    if (i < 128)
    {
    do { buf.bytes[i] = 0; }
    while (++i < 128);
    }
  }


  public static int bufLen;
  public static Buf buf = new Buf();
  public static BufOutStream out = new BufOutStream();
  public static StrRef[] day = {KitConst.str17, KitConst.str18, KitConst.str19, KitConst.str20, KitConst.str21, KitConst.str22, KitConst.str23, KitConst.str17 };
  public static StrRef[] month = {KitConst.str24, KitConst.str25, KitConst.str26, KitConst.str27, KitConst.str28, KitConst.str29, KitConst.str30, KitConst.str31, KitConst.str32, KitConst.str33, KitConst.str34, KitConst.str35 };


  /**
   * Prints str7, the name and str8 in that order; concatRecipient follows the same pattern with
   * str12.
   */
  public static StrRef concatAccount(StrRef uname)
  {
    buf.clear();
    clearBuff();

    ((OutStream) out).print(KitConst.str7);
    ((OutStream) out).print(uname);
    ((OutStream) out).print(KitConst.str8);

    return  Buf_n.toStr(buf, Sys.context);
  }

  public static StrRef concatFrom(StrRef from)
  {
    buf.clear();
    clearBuff();

    ((OutStream) out).print(KitConst.str9);
    ((OutStream) out).print(from );

   return  Buf_n.toStr(buf, Sys.context);
  }


  public static StrRef concatTo(StrRef to)
  {
    buf.clear();
    clearBuff();

    ((OutStream) out).print(KitConst.str10);
    ((OutStream) out).print(to );

   return  Buf_n.toStr(buf, Sys.context);
  }

  public static StrRef concatSubject(StrRef subject)
  {
    buf.clear();
    clearBuff();

    ((OutStream) out).print(KitConst.str11);
    ((OutStream) out).print(subject );

   return  Buf_n.toStr(buf, Sys.context);
  }

  public static StrRef concatRecipient(StrRef recipient)
  {
    buf.clear();
    clearBuff();

    ((OutStream) out).print(KitConst.str12);
    ((OutStream) out).print(recipient);
    ((OutStream) out).print(KitConst.str8);

   return  Buf_n.toStr(buf, Sys.context);
  }


  /**
   * dayOfWeek indexes an eight-entry table whose first and last entries are both str17, so values
   * 0 through 7 are accepted. month is used as month - 1, so it must be 1 to 12.
   */
  public static StrRef trimDate(DateTimeServiceStd dts)
  {
    buf.clear();
    clearBuff();

    ((OutStream) out).print(KitConst.str13);
    ((OutStream) out).print(day[dts.dayOfWeek & 0xff]);
    ((OutStream) out).print(KitConst.str14);
    ((OutStream) out).print(KitConst.str5).printInt(dts.day & 0xff).print(KitConst.str15);
    ((OutStream) out).print(month[(dts.month & 0xff) -1]);
    ((OutStream) out).print(KitConst.str15);
    ((OutStream) out).print(KitConst.str5).printInt(dts.year)     .print(KitConst.str15);
    // hours, minutes and seconds below ten get a leading 0, so each has two digits
    if ((dts.hour & 0xff) < 10) ((OutStream) out).printInt(0);
    ((OutStream) out).printInt(dts.hour & 0xff)  .print(KitConst.str16);
    if ((dts.minute & 0xff) < 10) ((OutStream) out).printInt(0);
    ((OutStream) out).printInt(dts.minute & 0xff).print(KitConst.str16);
    if ((dts.second & 0xff) < 10) ((OutStream) out).printInt(0);
    ((OutStream) out).printInt(dts.second & 0xff);

   return  Buf_n.toStr(buf, Sys.context);
  }

  public static void _sInit()
  {
    // Binding out to buf here is what makes every print in this class land in buf.
    buf._iInit(128);
    out._iInit(buf);
  }
  public void _iInit()
  {
  }
}
