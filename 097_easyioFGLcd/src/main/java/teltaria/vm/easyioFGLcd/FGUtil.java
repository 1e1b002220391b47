/*
 * Stateless helpers shared by the server: big-endian conversion between an int and four bytes,
 * zero padding and fills written to an output stream, zeroing of a buffer's used bytes, and lookup
 * of the app's clock service.
 */
package teltaria.vm.easyioFGLcd;

import teltaria.vm.sys.Buf;
import teltaria.vm.sys.BufOutStream;
import teltaria.vm.sys.Sys;
import teltaria.vm.datetimeStd.DateTimeServiceStd;

public class FGUtil
{

    /**
     * Writes the most significant byte first; 258 is written as 00 00 01 02.
     */
    public static void intToByte4(int val, BufOutStream out ) 
    {
        out.write(((val >> 24) & 0xFF));
        out.write(((val >> 16) & 0xFF));
        out.write(((val >> 8) & 0xFF));
        out.write((val & 0xFF));
    }
    
  /**
   * Reverses intToByte4. Bytes 00 00 01 02 at offset give 258. The four bytes offset..offset+3
   * must exist in buf.
   */
  public static int byteToInt4(byte[] buf, int offset)
    {
    int nr = buf[offset]&0xFF;
    nr = (nr << 8) | (buf[offset+1]&0xFF);
    nr = (nr << 8) | (buf[offset+2]&0xFF);
    nr = (nr << 8) | (buf[offset+3]&0xFF);
    return nr;
    }

  public static void writeEmptyBytes(int len, BufOutStream out) 
    {
      int i = 0;
      for (; ((i >= len ? 0 : 1) != 0); i++)
       out.write(0);    
    }
    
  /**
   * Zeroes bytes 0..size-1 but leaves size unchanged. Callers reset the size separately.
   */
  public static void clearbuff(Buf buff) 
    {
      int len = buff.size & 0xffff;
      int i = 0;
      for (; ((i >= len ? 0 : 1) != 0); i++)
        buff.bytes[i] = (byte)0;   
    }

  /** Writes len bytes of value; a reply for a component that isn't there keeps its full length. */
  public static void writeMultipleBytes(int len, BufOutStream out, int value)
    {
      for (int i = 0; i < len; i++)
        out.write(value);
    }

  /** The app's clock service (its fields hold the local date and time); null without one. */
  public static DateTimeServiceStd getDate()
    {
      return (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    }

    public void _iInit() {}
  }
