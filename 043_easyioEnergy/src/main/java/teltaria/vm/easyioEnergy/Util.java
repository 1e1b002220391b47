/*
 * Provides the kit's blocks with helpers for text, buffers, slots and times: parsing two- or
 * four-digit numbers, checking HHMM-HHMM and xx/xx/xx layouts, appending to a zero-terminated Buf,
 * finding slots by name and measuring time gaps. subStr writes into the shared KitConst.str103.
 * getHour, getMin and checkTime parse that copy at once, before another subStr call can overwrite
 * it.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.StrRef;
import teltaria.vm.datetime.DateTime;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Type;

public class Util{
/////////////////////////////////////////////////////////////////////////////
// Helper functions
/////////////////////////////////////////////////////////////////////////////

        // copies characters startX..endX into a shared scratch string constant
        public static StrRef subStr(final StrRef self, final int startX, final int endX) {
                StrRef pszResult = KitConst.str103;
                int i;
                // Both bounds are inclusive: subStr on "0830" from 2 to 3 copies '3' and '0', then
                // a zero, giving "30".
                for(i = startX; i <= endX; i++)
                {
                    Str_n.set(pszResult, i-startX , Str_n.get(self, i, Sys.context), Sys.context);
                }
                Str_n.set(pszResult, (endX-startX+1), 0, Sys.context);
                return pszResult;
        }
        
         public static int getNum2(final StrRef pStr)
        {
            // Subtracts '0' (48) from each of the first two characters: "07" gives 10*0 + 7 = 7.
            return 10*(Str_n.get(pStr, 0, Sys.context) - 48) + (Str_n.get(pStr, 1, Sys.context) - 48);
        }
         public static int getNum4(final StrRef pStr)
        {
            int i;
            int nStr=0, mul = 1000;
            for (i = 0; i < 4; i++)
            {
                // Weights run 1000, 100, 10, 1, so "2359" gives 2000 + 300 + 50 + 9.
                nStr += (Str_n.get(pStr, i, Sys.context) - 48) * mul;
                mul /= 10;
            }

            return nStr;
        }
         
         // appends the string to the buffer, overwriting its previous terminating zero
         public static void writebuff(final Buf buf, final StrRef pszStr)
        {
            Str_n.toBytes(pszStr, Sys.context);
            int i, nZoffset, cLength = Str_n.length(pszStr, Sys.context);

            // Size is masked to its low 16 bits. In a non-empty buffer, the last byte is taken as
            // the old terminator, and size steps back onto it so the first new character replaces
            // it.
            nZoffset = ((buf.size & 65535) == 0) ? 0 : (buf.size & 65535)-1;
            if((buf.size & 65535) > 0) buf.size--;

            for( i = 0; i < Str_n.length(pszStr, Sys.context); i++ )
            {
                int val = (buf.size++ & 65535);
                buf.bytes[ val ] = (byte)Str_n.get(pszStr, i, Sys.context);
            }
            // For example, "ab" plus a zero (size 3) drops to size 2, gets "cd" at offsets 2 and
            // 3, then a zero at 4, ending with size 5.
            buf.bytes[buf.size++ & 65535] = 0;
        }
         public static void clearbuff(final Buf buf)
		{
			int bufflen=buf.size&65535;
			int i=0;
			// Zeroes each byte below the current size; size itself stays as it is.
			for ( i = 0; i < bufflen; i++ )
			{
				buf.bytes[ i ] = 0;
			}
		}

         

        public static Slot getSlot(final StrRef slotname,final  Type type)
        {
            // With no type, returns null without any lookup.
            if (type != null)
                return type.findSlot(slotname);
            else
                return null;
        }

       public static long compareDateTime(final DateTime dateTime1,final DateTime dateTime2)
        {
            long nTimeInterval;

            long nNanos1 = dateTime1.toNanos();
            long nNanos2 = dateTime2.toNanos();

            // Gives minutes from dateTime1 to dateTime2, positive when the second is later. Long
            // division truncates toward zero, so gaps of 90 and -90 seconds give 1 and -1.
            nTimeInterval = (nNanos2 - nNanos1) / 60000000000L;
            return nTimeInterval;
        }
        
        public static int getHour(final StrRef szStr)
        {
            return getNum2(subStr(szStr, 0, 1));
        }
  public static int getMin(final StrRef szStr)
        {
            return getNum2(subStr(szStr, 2, 3));
        }
  public static byte checkTime(final StrRef szStr) // check if the given value is a valid time
        {
            // Reads only the HHMM before the dash. For "2360", hour 23 passes but minute 60
            // returns 0.
            int nHour = getNum2(subStr(szStr, 0, 1));
            int nMin = getNum2(subStr(szStr, 2, 3));

            if (nHour > 23) return 0; // invalid hour
            if (nMin > 59) return 0; // invalid minute
            return 1;
        }

  public static byte checkTimeFormat(final StrRef szStr)      // check if input string conforms to HHMM-HHMM format
        {
            int n,nTemp;
            // Exactly nine characters are checked: a '-' at offset 4 and digits elsewhere; value
            // ranges are left to checkTime. "0800-1730" gives 1, while "800-1730" fails at offset
            // 3.
            for (n = 0; n < 9; n++)
            {
                if (n == 4)
                {
                    if (Str_n.get(szStr, n, Sys.context) != '-')
                        return 0;

                }
                else
                {
                    nTemp = Str_n.get(szStr, n, Sys.context) - 48;
                    if ((nTemp < 0) || (nTemp > 9))
                    {
                        return 0;
                    }
                }
            }

            return 1;
    }
  public static byte checkDateFormat(final StrRef szStr,byte bRangeType)      // check if input string conforms to xx/xx/xx date format
        {
            int n;
            for (n = 0; n < 8; n++)
            {
                if ((n == 2) || (n == 5))
                {
                    if (Str_n.get(szStr, n, Sys.context) != '/')
                        return 0;

                }
                else if ((n == 0) || (n == 3) || (n == 6))
                {
                    if (Str_n.get(szStr, n, Sys.context) == '*')// is wild card
                    {
                        n++;
                        if (Str_n.get(szStr, n, Sys.context) != '*')
                            return 0;

                    }
                    else
                    {
                        int nTemp = Str_n.get(szStr, n, Sys.context) - 48;
                        if ((nTemp < 0) || (nTemp > 9))
                        {
                            return 0;
                        }
                    }
                }
                else
                {
                    int nTemp = Str_n.get(szStr, n, Sys.context) - 48;
                    if ((nTemp < 0) || (nTemp > 9))
                    {
                        return 0;
                    }
                }
            }

            return 1;
    }
  public void _iInit() { }
  
}
