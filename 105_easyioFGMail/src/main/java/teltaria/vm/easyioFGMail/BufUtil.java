/*
 * Builds short strings in one shared 128-byte buffer through a stream that writes into it. Each
 * concat method and trimDate clears the buffer, prints a prefix constant, then the given text or
 * date fields, and sometimes a closing constant, and returns the buffer as a StrRef. _sInit must
 * run first, because it sizes buf and attaches out to it. buf and out are static and reused, so
 * every call overwrites what the previous call built.
 */
package teltaria.vm.easyioFGMail;

import teltaria.vm.StrRef;
import teltaria.vm.datetime.DateTimeService;
import teltaria.vm.datetimeStd.DateTimeServiceStd;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.BufOutStream;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.OutStream;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class BufUtil
{
    public static int bufLen;

    /**
     * Shared by every method. It gets its 128-byte capacity only in _sInit, and out writes into
     * it.
     */
    public static Buf buf = new Buf();
    public static BufOutStream out = new BufOutStream();

    ///////////////////////////////////////////////////////////////
    // Methods
    ///////////////////////////////////////////////////////////////

    public static void clearBuff()
    {
        // Zeroes the same 128 bytes that _sInit allocates. After buf.clear, this means no byte
        // left from a longer earlier string sits in the buffer.
        int i = 0;
        while ((((i >= 128) ? 0 : 1)) != 0) 
        {
            buf.bytes[i]= 0;
            i = (i + 1);
        }
    }

    /**
     * Wraps the text between str7 and str8. concatRecipient and concatReplyTo close with the same
     * str8 after their own prefixes, while concatFrom, concatTo and concatSubject print only a
     * prefix before the text.
     */
    public static StrRef concatAccount(StrRef text)
    {
        buf.clear();
        clearBuff();
        ((OutStream) out).print(KitConst.str7);
        ((OutStream) out).print(text);
        ((OutStream) out).print(KitConst.str8);
        return Buf_n.toStr(buf, Sys.context);
    }

    public static StrRef concatFrom(StrRef text)
    {
        buf.clear();
        clearBuff();
        ((OutStream) out).print(KitConst.str9);
        ((OutStream) out).print(text);
        return Buf_n.toStr(buf, Sys.context);
    }

    public static StrRef concatTo(StrRef text)
    {
        buf.clear();
        clearBuff();
        ((OutStream) out).print(KitConst.str10);
        ((OutStream) out).print(text);
        return Buf_n.toStr(buf, Sys.context);
    }

    public static StrRef concatSubject(StrRef text)
    {
        buf.clear();
        clearBuff();
        ((OutStream) out).print(KitConst.str11);
        ((OutStream) out).print(text);
        return Buf_n.toStr(buf, Sys.context);
    }

    public static StrRef concatRecipient(StrRef text)
    {
        buf.clear();
        clearBuff();
        ((OutStream) out).print(KitConst.str12);
        ((OutStream) out).print(text);
        ((OutStream) out).print(KitConst.str8);
        return Buf_n.toStr(buf, Sys.context);
    }

      public static StrRef concatReplyTo(StrRef text)
    {
        buf.clear();
        clearBuff();
        ((OutStream) out).print(KitConst.str13);
        ((OutStream) out).print(text);
        ((OutStream) out).print(KitConst.str8);
        return Buf_n.toStr(buf, Sys.context);
    }

    /*----------
    Formats the service's date and time, followed by its UTC offset.
    --------*/
    public static StrRef trimDate(DateTimeServiceStd dateTime)
    {
        // Output order is weekday, day, month name, year, then hh, mm and ss, then the signed
        // offset. Byte fields are read unsigned through & 255; year is printed whole.
        buf.clear();
        clearBuff();
        ((OutStream) out).print(KitConst.str14);
        ((OutStream) out).print(day[(int)((dateTime.dayOfWeek & 255))]);
        ((OutStream) out).print(KitConst.str15);
        ((OutStream) out).print(KitConst.str5).printInt((int)(dateTime.day & 255)).print(KitConst.str16);
        ((OutStream) out).print(month[(int)(((dateTime.month & 255) - 1))]);
        ((OutStream) out).print(KitConst.str16);
        ((OutStream) out).print(KitConst.str5).printInt((int)(dateTime.year)).print(KitConst.str16);
        ((OutStream) out).print(KitConst.str5);
        // padTwo prints str20 before values below 10, so 7 prints as str20 then 7, while 45 prints
        // unchanged.
        padTwo((int)(dateTime.hour & 255));
        ((OutStream) out).printInt((int)(dateTime.hour & 255)).print(KitConst.str17);
        ((OutStream) out).print(KitConst.str5);
        padTwo((int)(dateTime.minute & 255));
        ((OutStream) out).printInt((int)(dateTime.minute & 255)).print(KitConst.str17);
        ((OutStream) out).print(KitConst.str5);
        padTwo((int)(dateTime.second & 255));
        ((OutStream) out).printInt((int)(dateTime.second & 255));
        // utcOffset is in seconds. The sign is printed on its own, str18 for negative and str19
        // otherwise, and then the magnitude is split into hours and minutes.
        int utcOffset = dateTime.utcOffset;
        ((OutStream) out).print(KitConst.str16);
        if ((((utcOffset >= 0) ? 0 : 1)) != 0) 
        {
            ((OutStream) out).print(KitConst.str18);
            utcOffset = -utcOffset;
        }
        else
        {
            ((OutStream) out).print(KitConst.str19);
        }

        // Example: -19800 prints str18 and becomes 19800. Then h = 5 and m = 1800 / 60 = 30, so
        // the output continues with str20, 5, 30. Seconds left over are dropped.
        int h = (utcOffset / 3600);
        int m = ((utcOffset % 3600) / 60);
        if ((((h >= 10) ? 0 : 1)) != 0) 
        {
            ((OutStream) out).print(KitConst.str20);
        }

        ((OutStream) out).print(Sys_n.intStr(h, Sys.context));
        if ((((m >= 10) ? 0 : 1)) != 0) 
        {
            ((OutStream) out).print(KitConst.str20);
        }

        ((OutStream) out).print(Sys_n.intStr(m, Sys.context));
        return Buf_n.toStr(buf, Sys.context);
    }

    private static void padTwo(int v)
    {
        if (v < 10)
        {
            ((OutStream) out).print(KitConst.str20);
        }
    }

    public void _iInit()
    {
    }

    /**
     * Must run once before any formatting method. It gives buf the 128 bytes that clearBuff zeroes
     * and points out at buf.
     */
    public static void _sInit()
    {
        buf._iInit(128);
        out._iInit(buf);
    }


    ///////////////////////////////////////////////////////////////
	// Fields
	///////////////////////////////////////////////////////////////

    public static StrRef[] day =
    {
        KitConst.str21,
        KitConst.str22,
        KitConst.str23,
        KitConst.str24,
        KitConst.str25,
        KitConst.str26,
        KitConst.str27,
        KitConst.str21
    };

    public static StrRef[] month = 
    {
            KitConst.str28,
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
            KitConst.str39
    };
}
