/*
 * Static helpers that pack and unpack big-endian ints, pad streams with bytes, zero a buffer's
 * used bytes and fetch the app's date-time service.
 */
package teltaria.vm.easyioCpt;

import teltaria.vm.datetimeStd.DateTimeServiceStd;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.BufOutStream;
import teltaria.vm.sys.Sys;

public class cptUtil
{
	public static void intToByte4(int value, BufOutStream os)
	{
		
		// Writes the most significant byte first, so 0x01020304 produces 01, 02, 03, 04;
		// (char)0xff is just the mask 255.
		os.write((value >> 24) & (char) 0xff);
		os.write((value >> 16) & (char) 0xff);             
		os.write((value >> 8) & (char) 0xff);  
		os.write(value &  (char) 0xff);  

	}
	public static int byteToInt4(byte[] b, int offset)
	{
		int t;
		int ret;
		// big-endian, index start from offset
		int offset_p1=offset + 1 ,offset_p2=offset + 2 ,offset_p3=offset + 3;
		// Masking with 0xff undoes sign extension, so byte 0x80 contributes 128, not -128; the
		// array must hold index offset+3.
		ret=b[offset] & 0xff;
		t=b[offset_p1] & 0xff;             
		ret = ret<<8 | t;  
		t=b[offset_p2] & 0xff;  
		ret = ret<<8 | t;
		t=b[offset_p3] & 0xff;  
		ret = ret<<8 | t;
		return ret;
	}


	public static void writeEmptyBytes(int count,BufOutStream os)
	{
		for(int x=0;x < count ; ++x)
			os.write(0x00);
		return;
	}

	public static void writeMultipleBytes(int count,BufOutStream os, int value)
	{
		for(int x=0;x < count ; ++x)
			os.write(value & (char) 0xff);
		return;
	}
	
	public static void clearbuff(Buf b) 
	{
		// Masks size to the range 0..65535 and zeroes only that many leading bytes.
		int n = b.size & (char) 0xffff;		
		for(int i= 0; i < n ;++i)
			b.bytes[i] = 0;
		return;
	}
	
	public static DateTimeServiceStd getDate()
	{
		return (DateTimeServiceStd) Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);		
	}

	public void _iInit()
	{
	}
}
