/*
 * Converts big-endian time bytes, whole seconds followed by a binary fraction, into a nanosecond
 * count. time_toLong splits the input, records both lengths, keeps a raw copy in Bytes and stores
 * seconds_long plus frac_long in the nanos slot; both helpers read the arrays and lengths it set.
 */
package teltaria.vm.easyioNtp;

import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class Time_Long
	extends Component
{
	public 	long	nanos;	// seconds plus fraction, in nanoseconds
	
	public int bytefraction;
	public byte fraction[]={0,0,0,0};
	public int byteseconds;
	public byte seconds[]={0,0,0,0};
	public long longFrac;
	public long longSeconds;
	
	public Buf Bytes=new Buf();
	
	public void clearbyte(byte clear[],int size)
		{
		for (int i=0; i<size; i++) clear[i]=0;
		}
	
	public void copybytes(byte s[],int start,byte m[],int size)
		{
		for (int i=0; i<size; i++)
			{
			m[i] = (byte) (s[i+start] & 0xFF);
			}
		}
	
	public void time_toLong(byte t[],int s,int f)
		{
		// Clears with the previous call's lengths, before they are replaced.
		clearbyte(fraction,bytefraction);
		clearbyte(seconds,byteseconds);

		byteseconds=s;
		bytefraction=f;
		
		Sys_n.copy(t, 0, seconds, 0, byteseconds, Sys.context);
		// Fraction bytes follow the seconds bytes in t.
		Sys_n.copy(t, byteseconds, fraction, 0, bytefraction, Sys.context);
		
		Bytes.copyFromBytes(t,0,byteseconds+bytefraction);
		
		changed(KitConst.slotTime_Long_Bytes);
		setLong(KitConst.slotTime_Long_nanos,seconds_long()+frac_long());
		}
	
	// fraction bytes read nibble by nibble as base-16 digits after the point
	public long frac_long()
		{
		double f=0.0;
		double d=16;
		for (int i=0; i<bytefraction; i++)
			{
			// Example: fraction {0x80} gives 8/16 = 0.5, truncated to 500000000 nanoseconds.
			f=f+((double)((fraction[i] & 0xFF)>>4 & 0x0F)/(d));
			d=d*16;
			f=f+((double)((fraction[i] & 0xFF)    & 0x0F)/(d));
			d=d*16;
			}
		return (long) (f*1000000000);
		}
	
	// seconds bytes read big-endian, nibble by nibble
	public long seconds_long()
		{
		long secs=0;
		long d=1;
		// Example: seconds {0x01,0x02}, read from the last byte, give 2 + 1*256 = 258, returned as
		// 258000000000.
		for (int i=byteseconds-1; i>=0; i--)
			{
			secs=secs+(long)((seconds[i] & 0xFF)    & 0x0F)*d;
			d=d*16;
			secs=secs+(long)((seconds[i] & 0xFF)>>4 & 0x0F)*d;
			d=d*16;
			}
		return secs*1000000000L;
		}
	
	@Override
	public void _iInit()
		{
		super._iInit();
		super.type = KitConst.typeTime_Long;
		Bytes._iInit(9);
		nanos=0;
		bytefraction=0;
		byteseconds=0;
		longFrac=0;
		longSeconds=0;
		}
	}
