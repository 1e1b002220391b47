/*
 * String and time helpers built on the VM's Str_n and Buf calls. subStr copies an inclusive byte
 * range into the shared static strBuf and returns it as a string. getHour, getMin and checkTime
 * use subStr to cut out two-character fields, which getNum2 turns into numbers. _sInit sets up
 * strBuf, so it must run before any subStr call.
 */
package teltaria.vm.easyioCommon;

import teltaria.vm.StrRef;
import teltaria.vm.datetime.DateTime;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Type;

public class Util
{
	/**
	 * Shared scratch buffer; every subStr call overwrites it.
	 */
	public static Buf strBuf = new Buf();

	/**
	 * endIndex is inclusive: subStr(s, 2, 3) copies two bytes, then a zero terminator is appended
	 * before conversion.
	 */
	public static StrRef subStr(final StrRef s, int startIndex, int endIndex)
	{
		clearbuff(strBuf);
		strBuf.clear();
		byte[] b = Str_n.toBytes(s, Sys.context); 

		strBuf.copyFromBytes(b, startIndex, endIndex-startIndex+1);
		strBuf.bytes[strBuf.size++] = (byte)'\0';
		return Buf_n.toStr(strBuf, Sys.context);
	}

	// Parses the first one or two decimal digits of the string
	public static int getNum2(final StrRef s)
	{
		StrRef m = s;

		int number = 0;
		int digitArray = 1;
		int k = 1;

		// With two or more characters the first digit weighs 10 and the second 1, so "07" gives
		// 0*10 + 7*1 = 7; a single character is read as one digit.
		if( Str_n.length(m, Sys.context) >= 2 )
		{
			k = 2;
		}

		if( k == 2 )
		{
			digitArray = 10;
		}

		for(int j=0; j<k; j++)
		{
			int num =  Str_n.get(m, j , Sys.context)  - '0';
			number += num * digitArray;
			digitArray = digitArray/10;
		}

		return number;
	}

	// Parses a number of up to four decimal digits
	public static int getNum4(final StrRef s)
	{
		StrRef m = s;

		int number = 0;
		int digitArray = 1000;
		int len = Str_n.length(m, Sys.context);
		
		// The starting place value is 10 to the power of the length minus one, so "123" gives
		// 1*100 + 2*10 + 3 = 123.
		if( len == 3)
		{
			digitArray = 10*10;
		}
		if(len == 2)
		{
			digitArray = 10;
		}
		if(len == 1)
		{
			digitArray = 1;
		}
		
		for(int j=0; j<len; j++)
		{
			int num =  Str_n.get(m, j , Sys.context)  - '0';
			number += num * digitArray;
			digitArray = digitArray/10;
		}

		return number;
	}

	// Appends the string to the buffer, replacing its trailing terminator
	public static void writebuff(final Buf buff, final StrRef str)
	{
		Buf b = buff;

		byte[] bfrom = Str_n.toBytes(str, Sys.context);
		int size2 = Str_n.length(str, Sys.context);

		int start = b.size != 0 ? b.size - 1 : 0;

		// Stepping size back one lets the new text overwrite the old terminator, so a buffer
		// holding ab and its terminator (size 3) plus cd becomes abcd and a terminator (size 5).
		if (!(b.size <= 0))
		{
			b.size--;
		}

		for(int l=0; l<Str_n.length(str, Sys.context) ; l++)
		{
			b.bytes[b.size++] = Str_n.get(str, l , Sys.context);
		}

		b.bytes[b.size++] = (byte)0;
	}

	public static void clearbuff(final Buf buf)
	{
		Buf b = buf;
		int i = 0;
		// Only bytes below size are zeroed; size itself is left unchanged.
		for(i=0; i < b.size; i++)
		{
			b.bytes[i] = 0;
		}
	}

	public static Slot getSlot(final StrRef  name , final Type type)
	{
		if(type != null)
		{
			Slot s = type.findSlot(name);
			return s;
		}
		return null;
	}

	// Calculating time difference between DateTime values, in minutes
	public static long compareDateTime(final DateTime fromDateTime, final DateTime toDateTime)
	{
		// The nanosecond difference is divided by 60,000,000,000 with truncation, so 90 seconds
		// gives 1, and an earlier toDateTime gives a negative result.
		long z = (toDateTime.toNanos() - fromDateTime.toNanos() )/(1000000L * 1000 * 60);
		return z;
	}

	public static int getHour(final StrRef string)
	{
		// Hours come from characters 0 and 1, minutes from 2 and 3, so "0930" gives 9 here and 30
		// in getMin.
		StrRef substr = subStr(string, 0, 1);
		int hour = getNum2(substr);
		return hour;
	}

	public static int getMin(final StrRef string)
	{
		StrRef substr = subStr(string, 2, 3);
		int min = getNum2(substr);
		return min;
	}

	public static byte checkTime(final StrRef string)
	{
		int hour = getNum2( subStr(string,0,1)  );
		int min =  getNum2( subStr(string,2,3)  );
		if(hour > 23)	return 0;
		if(min > 59)	return 0;
		return 1;
	}

	// Expects nine characters: four digits, '-', four digits
	public static byte checkTimeFormat(final StrRef string)
	{
		for (int i = 0; i < 9; ++i)
		{
			if (i == 4) 
			{
				if (Str_n.get(string, i, Sys.context) == '-') continue;
				else return 0;
			}
			else
			{
				final int res = Str_n.get(string, i, Sys.context) - '0';
				if (!(res >= 0) || !(res <= 9))
				{
					return 0;
				}
			}
		}
		return 1;
	}

	// Expects NN/NN/NN, where each two-character field may also be "**"
	public static byte checkDateFormat(final StrRef string_j, byte minormax)
	{
		StrRef string = string_j;
		for (int i = 0; i < 8; ++i)
		{
			if (i == 2 || i == 5)
			{
				if (Str_n.get(string, i, Sys.context) == '/')	continue;
				else	return 0;
			}
			if ((i == 0 || i == 3 || i == 6) && Str_n.get(string, i, Sys.context) == '*')
			{
				++i;
				if (Str_n.get(string, i, Sys.context) != '*')
				{
					return 0;
				}
				continue;
			}
			final int res = Str_n.get(string, i, Sys.context) - '0';
			if (!(res >= 0) || !(res <= 9))
			{
				return 0;
			}
		}
		return 1;
	}

	public void _iInit()
	{
	}

	public static void _sInit()
	{
		strBuf._iInit(20);
	}
}
