/*
 * Date and time line: on each execute call it looks up the standard date-time service and, when
 * the time to the minute differs from the last one seen, rebuilds the out text through updateDT.
 * writePacket does its own lookup and sends the current time packed into one int, or 0 when no
 * service is found. editLine accepts any value and changes nothing.
 */
package teltaria.vm.easyioFGLcd;

import teltaria.vm.StrRef;
import teltaria.vm.datetimeStd.DateTimeServiceStd;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.BufOutStream;
import teltaria.vm.sys.Sys;

public class LcdDT extends line
{
  public Buf out = new Buf();

/////////////////////////////////////////////////////////////////
// Methods
/////////////////////////////////////////////////////////////////

  public void execute()
  {
    this.dtserv = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    boolean is_service = (dtserv != null);
    if (is_service)
    {
      // date and time down to the minute as one number, to detect a change
      long dtLong = dtserv.year * 100000000 +
          (dtserv.month&255) * 1000000 +
          (dtserv.day&255) * 10000 +
          (dtserv.hour&255) * 100 +
          (dtserv.minute&255);

      // lastDT starts at 0, so the first execute with a service present builds the text. Seconds
      // are not part of dtLong, so after that the text is rebuilt only when the minute or a larger
      // field changes.
      boolean is_date = (this.lastDT != dtLong);
      if (is_date)
      {
        this.updateDT(dtserv);
        this.lastDT = dtLong;
      }
    }
  }

  public void updateDT(DateTimeServiceStd serv)
  {    
    FGUtil.clearbuff(this.out);
    this.out.clear();
    // Day, hour and minute below 10 get a leading zero; for example, day 5, month 1, hour 9 and
    // minute 7 give 05-Jan-<year> 09:07.
    boolean is_single = ((serv.day&255) < 10);
    if (is_single)
    {
      this.out.concat(KitConst.str30);
    }
    this.out.concat(teltaria.vm.sys.Sys_n.intStr(serv.day&255,Sys.context));
    this.out.concat(KitConst.str31);
    // month must be from 1 to 12 to index the 12-entry table; month 1 picks entry 0.
    this.out.concat(month[((serv.month&255) - ((byte) 1))]);
    this.out.concat(KitConst.str31);
    this.out.concat(teltaria.vm.sys.Sys_n.intStr(serv.year,Sys.context));
    this.out.concat(KitConst.str32);
    boolean is_single2 = ((serv.hour&255) < 10);
    if (is_single2)
    {
      this.out.concat(KitConst.str30);
    }
    this.out.concat(teltaria.vm.sys.Sys_n.intStr(serv.hour&255,Sys.context));
    this.out.concat(KitConst.str33);
    boolean is_single3 = ((serv.minute&255) < 10);
    if (is_single3)
    {
      this.out.concat(KitConst.str30);
    }
    this.out.concat(teltaria.vm.sys.Sys_n.intStr(serv.minute&255,Sys.context));
    // The buffer was edited in place with no setter, so the change to the out slot is signalled
    // here explicitly.
    this.changed(KitConst.slotLcdDT_out);
  }

  public static StrRef[] month = new StrRef[] {KitConst.str16,
      KitConst.str17,
      KitConst.str34,
      KitConst.str19,
      KitConst.str20,
      KitConst.str35,
      KitConst.str36,
      KitConst.str23,
      KitConst.str37,
      KitConst.str25,
      KitConst.str26,
      KitConst.str27};


  public DateTimeServiceStd dtserv = null;
  public long lastDT;



  public void writePacket(BufOutStream out, byte details)
  {
    this.dtserv = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    int image_id = 1280;
    out.write(((image_id >> 8) & 255)); // 0
    out.write(((image_id >> 0) & 255)); // 1

    if (details != 0)
    {
      out.writeBytes(this.title.bytes, 0, 16); // 2-17
      FGUtil.writeEmptyBytes(6, out); // 18-23
      FGUtil.writeEmptyBytes(24, out); // 24-47
      FGUtil.writeEmptyBytes(10, out); // 48-57
    }

    // day, month, year, hour and minute packed into one int
    if (dtserv == null)
    {
      FGUtil.intToByte4(0, out);
      return;
    }
    // Day takes bits 27-31, month bits 23-26, year modulo 100 bits 16-22, hour bits 6-10 and
    // minute bits 0-5. For example, day 5, month 1, year 2024, hour 9 and minute 7 pack to
    // 681050695.
    FGUtil.intToByte4(((dtserv.day&255&31) << 27) |
      ((dtserv.month&255&15) << 23) |
      (((dtserv.year%100)&127) << 16) |
      ((dtserv.hour&255&31) << 6) |
      (dtserv.minute&255&63), out);
    return;
  }


  public byte editLine(int val)
  {
    return 1;
  } 

  public void _iInit()
  {
    super._iInit();
    this.type = KitConst.typeLcdDT;
    this.out._iInit(18);
  }
}
