package teltaria.vm.easyioFGLcd;

import teltaria.vm.sys.Buf;
import teltaria.vm.sys.BufOutStream;

public class FGUtil
{

    public static void intToByte4(int val, BufOutStream out ) 
    {
        out.write(((val >> 24) & 0xFF));
        out.write(((val >> 16) & 0xFF));
        out.write(((val >> 8) & 0xFF));
        out.write((val & 0xFF));
    }
    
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
    
  public static void clearbuff(Buf buff) 
    {
      int len = buff.size & 0xffff;
      int i = 0;
      for (; ((i >= len ? 0 : 1) != 0); i++)
        buff.bytes[i] = (byte)0;   
    }

    public void _iInit() {}
  }
