/*
 * Converts a timestamp held as raw bytes (whole seconds, then a binary fraction of a second) into
 * a nanosecond count and publishes it, with the raw bytes, through component slots. time_toLong
 * stores the split and the byte counts in fields, which seconds_long and frac_long then read to
 * build the value.
 */
package teltaria.vm.easyioFWNtp;

import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class Time_Long extends Component
{  
    
  public Buf Bytes  = new Buf();
  
  public long nanos;
   
  public int bytefraction;

  public int byteseconds;

  public byte fraction[] = new byte[4];
  public byte seconds[] = new byte[4];

  public long longFrac;

  public long longSeconds;

  /**
   * Zeroes the first bytes entries; a count of zero clears nothing.
   */
  public void clearbyte(byte[] bytearray, int bytes)
  {
    for(int i = 0; i < bytes; i++)
    {
      bytearray[i] = 0;
    }
  }
           
  public void copybytes(byte fs[], int offst, byte ts[], int length)
  {

    for(int i = 0; i < length; i++)
    {
      ts[i] = (byte)(fs[offst + i] & 0xFF);
    }
  }
  
  public void time_toLong(byte[] buf, int byteSeconds, int byteFraction)
  {
    // Clears with the previous call's lengths, before they are replaced, so bytes from an earlier
    // value do not remain.
    clearbyte(fraction, bytefraction);
    clearbyte(seconds, byteseconds);
    
    byteseconds = byteSeconds;
    bytefraction = byteFraction;
    
    // buf holds the seconds bytes first, with the fraction bytes directly after them.
    Sys_n.copy(buf, 0, seconds, 0, byteSeconds, Sys.context);
    Sys_n.copy(buf, byteSeconds, fraction, 0, byteFraction, Sys.context);
     
    
    Bytes.copyFromBytes(buf, 0, (byteSeconds+byteFraction));  
   
    changed(KitConst.slotTime_Long_Bytes);
    
    // Four seconds bytes give at most about 4.29e18 ns, and adding the offset below reaches about
    // 8.59e18, which still fits in a long.
    setLong(KitConst.slotTime_Long_nanos, seconds_long() + frac_long());

    // high bit of the seconds clear: add 4294967295 seconds
    if((seconds[0] & 0xFF & 0x80) != 0x80)
    {
      setLong(KitConst.slotTime_Long_nanos, nanos + 4294967295000000000L);
    }
    
  }
  
  // fraction bytes as a binary fraction of a second, in nanoseconds
  public long frac_long()
  {
    double result = 0;
    double x = 16;
    for(
          int i = 0; 
          i < bytefraction; 
          i++
    )
    {     
      // Each byte contributes two nibbles weighted 1/16, 1/256 and so on; a single byte 0x80 gives
      // 8/16 = 0.5 s, so 500000000.
      result += 
      (double)(
               ((fraction[i] & 0xff) 
               >> 4) & 0xf            
               ) / x;
      x = (x * 16);
      result += 
        (double)(
                 (fraction[i] & 0xff) & 0xf
                 ) / 
                 x;
      x = (x * 16);
    }  
    return (long)(result * (double)1000000000);
  }
  
  // big-endian seconds bytes, in nanoseconds
  public long seconds_long()
  {  
    long result = 0;
    long x = 1;
    
    // Walks from the last byte, low nibble then high, so the bytes read as a big-endian unsigned
    // number; bytes 00 00 01 00 give 256 s.
    for (int i = byteseconds -1; i >= 0; i--)
    {
      result += 
        (((long)(seconds[i] & 0xff)) & 0xf) 
        * 
        x
        ;
     
      x = (x * 16);
      result += 
        ((
         ((long)(seconds[i] & 0xff) 
         >> 4) & 0xf) 
         * 
         x);
     
      x = (x * 16);

      
    }
    
    return 
    (result * (long)1000000000); 
  }

  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeTime_Long;
    Bytes._iInit(9);
    nanos = 0L;
    // Zero lengths make the first time_toLong clear nothing.
    bytefraction = 0;
    byteseconds = 0;
    longFrac = 0L;
    longSeconds = 0L;
  }
}
