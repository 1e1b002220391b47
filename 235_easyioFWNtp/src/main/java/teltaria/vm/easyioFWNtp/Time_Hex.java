/*
 * Produces the current local time as an 8-byte NTP timestamp. get_date() reads the date-time
 * service into nanos counted from 1900, less the service's UTC offset; Time_HexInt() and
 * Time_HexFrac() read those nanos into a 4-byte whole-second count and a 4-byte binary fraction.
 * showbuff() then writes both, seconds first, into HexTime through outbuf, so get_date() must run
 * before the two conversions.
 */
package teltaria.vm.easyioFWNtp;

import teltaria.vm.datetime.DateTimeService;
import teltaria.vm.datetimeStd.DateTimeServiceStd;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.BufOutStream;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Sys;

/*
  seconds total 8 bytes
  4 bytes - decimal (time since Jan 1, 1900)
  4 bytes - fractional seconds, that is seconds/(2^32)
*/

public class Time_Hex extends Component
{
  public void _iInit()
  {
    super._iInit();

    super.type = KitConst.typeTime_Hex;
    // 9 bytes, room for the 8-byte timestamp.
    this.HexTime._iInit(9);
    this.bytefraction = 4; // seconds fraction
    this.byteseconds = 4;  // total # of seconds
    this.outbuf._iInit(HexTime);
  }
  
  public Buf HexTime = new Buf();
  public int UTCoffset;
  public long nanos;
  public int bytefraction;
  public int byteseconds;
  public byte[] second_frac = new byte[4];
  public byte[] seconds = new byte[4];
  public byte[] HexTime_byte = new byte[8];
  public BufOutStream outbuf = new BufOutStream();
  
  public void time_toHex()
  {
    get_date();
    Time_HexFrac(this.nanos);       // seconds fraction
    Time_HexInt(this.nanos);        // total seconds
    showbuff();
  }
  
  /**
   * NtpService also calls this alone to record a reply's arrival time in nanos.
   */
  public void get_date()
  {
    DateTimeServiceStd dtsService = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    
    setLong(KitConst.slotTime_Hex_nanos, dtsService.nanos);
    // shift the epoch from Jan 1, 2000 back to Jan 1, 1900
    setLong(KitConst.slotTime_Hex_nanos, this.nanos + 3_155_673_600_000_000_000L);
    
    DateTimeService dtService = (DateTimeService)Sys.app.lookupService(teltaria.vm.datetime.KitConst.typeDateTimeService);

    setInt(KitConst.slotTime_Hex_UTCoffset, dtService.utcOffset);

    // Each setLong builds on the nanos stored by the previous one, so their order matters.
    setLong(KitConst.slotTime_Hex_nanos, this.nanos - this.UTCoffset);
  }

  /**
   * Each of the 4 bytes gets two hex digits of the fraction, found by multiplying the remainder by
   * 16 and taking the whole part. Example: 0.5 s gives 0.5 × 16 = 8, so byte 0 is 0x80 and every
   * later digit is 0.
   */
  public void Time_HexFrac(long nanos)
  {
    int temp = 0, i, j;

    double second_part;
    second_part = ( (double)(nanos % 1_000_000_000L) / (double)1_000_000_000L); // convert to fractional seconds
 	  	  
 	  for (i = 0; i < bytefraction; i++)
 	  {
     for (j = 0; j < 2; j++)
     {
   	  // temp holds the previous digit, so subtracting it leaves only the remaining fraction; it
   	  // carries over between bytes.
   	  second_part = (second_part - temp) * 16;
      temp = (int)second_part;
      if (j == 0)
   	    this.second_frac[i] = (byte)(temp<<4);
    	else
    	this.second_frac[i] |= temp & 0xFF;
      }
  	}

    return;
 	}

  /**
   * Stores the low 32 bits of the whole-second count, most significant byte first: 0x12345678
   * seconds give 12 34 56 78.
   */
  public void Time_HexInt(long nanos)
  {
  	int i, j;
  	long total_seconds = nanos / 1_000_000_000L; // convert to integer seconds

    for (i = 0, j = 0; i < byteseconds; i++)
    {
      j = 8*(byteseconds-i-1); // shift bits
      this.seconds[i] = (byte)((total_seconds>>j)&0xff);
    }

    return;
  }
  
  public void showbuff()
  {
    // outbuf is bound to HexTime in _iInit, so the 8 bytes below land there.
    HexTime.clear(); // clear buf
    clearbuff(HexTime);
    
    // total 8 bytes
    outbuf.writeBytes(this.seconds, 0, this.byteseconds);
    outbuf.writeBytes(this.second_frac, 0, this.bytefraction);

  	changed(KitConst.slotTime_Hex_HexTime);
  }
  
  /**
   * Zeroes bytes 0 up to size, read as unsigned 16 bits.
   */
  public void clearbuff(Buf bfs)
  {
    int i;
    int tem = bfs.size;
    tem &= 0xffff;
    for(i = 0; i < tem; i++)
    {
      bfs.bytes[i] = 0;
    }
   }
}
