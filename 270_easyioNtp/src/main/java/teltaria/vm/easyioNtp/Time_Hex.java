/*
 * Turns the date/time service clock into an 8-byte timestamp of 4 bytes of whole seconds followed
 * by 4 bytes of fraction. get_date reads the current nanoseconds, moves them to the 1900 epoch and
 * subtracts the UTC offset. time_toHex then fills seconds and second_frac from that value, and
 * showbuff writes them into HexTime through outbuf. get_date also runs on its own to sample the
 * current time in nanos.
 */
package teltaria.vm.easyioNtp;

import teltaria.vm.datetime.DateTimeService;
import teltaria.vm.datetimeStd.DateTimeServiceStd;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.BufOutStream;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Sys;

public class Time_Hex extends Component
{
  public Time_Hex() {}
  
  public long nanos;
  
  public Buf HexTime = new Buf();
  
  public int UTCoffset;
  public int bytefraction;
  public int byteseconds;
  public byte[] second_frac = new byte[4];
  public byte[] seconds = new byte[4];
  public byte[] HexTime_byte = new byte[8];
  public BufOutStream outbuf = new BufOutStream();
  
  public void time_toHex()
  {
    get_date();
    Time_HexFrac(this.nanos);
    Time_HexInt(this.nanos);
    showbuff();
  }
  
  public void get_date()
  {
    DateTimeServiceStd service = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    setLong(KitConst.slotTime_Hex_nanos, service.nanos);
    // shift from the 2000 epoch to the NTP 1900 epoch
    setLong(KitConst.slotTime_Hex_nanos, this.nanos + 3155673600000000000L);
    
    DateTimeService utcDate = (DateTimeService)Sys.app.lookupService(teltaria.vm.datetime.KitConst.typeDateTimeService);
    
    setInt(KitConst.slotTime_Hex_UTCoffset, utcDate.utcOffset);
    
    setLong(KitConst.slotTime_Hex_nanos, this.nanos - this.UTCoffset);
  }
  
  /**
   * Takes the fraction one hex digit at a time, two per byte; for example, 0.5 s gives 0.5×16 = 8,
   * so the first byte is 0x80 and the rest are 0.
   */
  public void Time_HexFrac(long nanos)
  {
    double val = nanos % 1000000000L / 1.0E9D;
    int num = 0;
    double a = 0.0D;
    for (int i = 0; i < this.bytefraction; i++)
    {
      for (int j = 0; j < 2; j++)
      {
        val = (val - num) * 16.0D;
        num = (int)val;
        if (j == 0)
        {
          this.second_frac[i] = ((byte)(num << 4));
        }
        else
        {
          this.second_frac[i] = ((byte)(this.second_frac[i] & 0xFF | num));
        }
      }
    }
  }
  
  /**
   * Stores the low byteseconds bytes of the whole seconds, most significant first; for example,
   * 0x12345678 gives the bytes 12 34 56 78.
   */
  public void Time_HexInt(long nanos)
  {
    long seconds = nanos / 1000000000L;
    int shift = 0;
    for (int i = 0; i < this.byteseconds; i++)
    {
      shift = (this.byteseconds - i - 1) * 8;
      this.seconds[i] = ((byte)(int)(seconds >> shift & 0xFF));
    }
  }
  
  public void showbuff()
  {
    this.HexTime.clear();
    clearbuff(this.HexTime);
    this.outbuf.writeBytes(this.seconds, 0, this.byteseconds);
    this.outbuf.writeBytes(this.second_frac, 0, this.bytefraction);
    changed(KitConst.slotTime_Hex_HexTime);
  }
  
  public void clearbuff(Buf buf)
  {
    for (int j = 0; j < (buf.size & 0xFFFF); j++)
    {
      buf.bytes[j] = 0;
    }
  }
  

  /**
   * HexTime holds 9 bytes, and outbuf writes into it, so showbuff's 4 + 4 bytes land in HexTime.
   */
  public void _iInit()
  {
    super._iInit();
    this.type = KitConst.typeTime_Hex;this.HexTime._iInit(9);this.bytefraction = 4;this.byteseconds = 4;this.outbuf._iInit(this.HexTime);
  }
}
