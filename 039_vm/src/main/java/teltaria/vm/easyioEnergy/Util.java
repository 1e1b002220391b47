/*
 * Offers static string, buffer, time and date helpers, several of which share the static buffer
 * strBuf. subStr copies an inclusive character range through strBuf. getHour, getMin and checkTime
 * use subStr to split four-character time strings into two-digit parts, which getNum2 then parses.
 * _sInit initialises strBuf and must run before any of these; the kit bootstrap calls it.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.StrRef;
import teltaria.vm.datetime.DateTime;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Type;

public class Util {


  public static Buf strBuf = new Buf();


    /**
     * Copies characters start to end inclusive into strBuf and ends them with a 0 byte, so
     * subStr("0830", 2, 3) gives "30". Every call clears and reuses the same buffer.
     */
    public static StrRef subStr(StrRef str1, int start, int end) {

        Util.clearbuff(Util.strBuf);
        Util.strBuf.clear();

        byte[] strBytes = Str_n.toBytes(str1, Sys.context);
        Util.strBuf.copyFromBytes(strBytes, start, end-start+1);

        Util.strBuf.bytes[Util.strBuf.size++] = (byte)0;

        StrRef subStr = Buf_n.toStr(Util.strBuf, Sys.context);

        return subStr;
    }

    public static int getNum2(StrRef str1){
        // Converts a 1 or 2 digit String to Int
        int result = 0;
        int digits = 0;
        // Strings of length 0 or 1 are read as one digit and all others as their first two, each
        // digit being its character minus 48, the ASCII '0': "08" gives 0*10 + 8 = 8, and "7"
        // gives 7.
        if (Str_n.length(str1, Sys.context)<2) {
            digits = 1;
        }else {
            digits=2;
        }

        int w8;
        if (digits==2) {
            w8=10;
        }else {
            w8 = 1;
        }

        int x = 0;
        while (x<digits) {
            result += ((Str_n.get(str1, x, Sys.context)-48)*w8);
            w8 = w8/10;
            x++;
        }
        return result;
    }

    public static int getNum4(StrRef str1){
        // Converts a String of up to 4 digits to Int
        int result = 0;
        int length = Str_n.length(str1, Sys.context);
        // The starting weight follows the length: "305" gives 3*100 + 0*10 + 5 = 305. Longer
        // strings start at 1000, and the weight reaches 0 after the fourth digit, so later
        // characters add nothing. An empty string gives 0.
        int w8 = 1000;

        if (length==3) {
            w8=100;
        }
        if (length==2) {
            w8=10;
        }
        if (length==1) {
            w8=1;
        }

        int x = 0;
        while (x<length) {
            result += ((Str_n.get(str1, x, Sys.context)-48)*w8);
            w8 = w8/10;
            x++;
        }
        return result;
    }

    public static void writebuff(Buf buff, StrRef str){
      byte[] strBytes = Str_n.toBytes(str, Sys.context);
      int strSize = Str_n.length(str, Sys.context);
      // set index to 0 if buff size is 0
      int fromInd = ((buff.size&0xffff)==0) ? 0 : (buff.size&0xffff)-1;

      // remove null char 0 from buff
      if ((buff.size&0xffff)>0) buff.size=(short)((buff.size&0xffff)-1);
      // Appends str over buff's old 0 terminator and then writes a new one. For example, "ab" plus
      // 0 (size 3) with "cd" appended becomes "abcd" plus 0, size 5. The size is read as unsigned
      // 16 bits.
      int x = 0;
      while(x<Str_n.length(str, Sys.context)){
        buff.bytes[buff.size++]=Str_n.get(str, x, Sys.context);
        x++;
      }
      buff.bytes[buff.size++]=(byte)0;
    }

    public static void clearbuff(Buf buff){
      int x = 0;
      // Zeroes only the bytes below size and leaves size unchanged.
      while (x<(buff.size&0xffff)) {
        buff.bytes[x]=0;
        x++;
      }
    }

    public static Slot getSlot(StrRef slotName, Type type){
      Slot result;
      // A null type yields null instead of a lookup.
      if (type!=null) {
        result = type.findSlot(slotName);
      }else {
        result = null;
      }
      return result;
    }

    public static long compareDateTime(DateTime befDate, DateTime aftDate) {
      // this timeDiff will be in minute
      long timeDiff = (aftDate.toNanos() - befDate.toNanos())/60000000000L;
      return timeDiff;
    }

    /**
     * Reads characters 0 and 1, so "0830" gives 8.
     */
    public static int getHour(StrRef timeStr) {
      StrRef strHour = subStr(timeStr, 0, 1);
      int hour = getNum2(strHour);
      return hour;
    }

    /**
     * Reads characters 2 and 3, so "0830" gives 30.
     */
    public static int getMin(StrRef timeStr) {
      StrRef strMin = subStr(timeStr, 2, 3);
      int min = getNum2(strMin);
      return min;
    }

    public static byte checkTime(StrRef timeStr) {
      StrRef strHour = subStr(timeStr, 0, 1);
      StrRef strMin = subStr(timeStr, 2, 3);
      byte result=1;

      int hour = getNum2(strHour);
      int min = getNum2(strMin);
      // Only upper bounds are checked: the result is 1 when the hour is at most 23 and the minute
      // at most 59.
      if(hour>23)  result=0;
      if(min>59)   result=0;
      return result;
    }

    public static byte checkTimeFormat(StrRef timeStr) {
      byte result=1;
      int i=0;
      int nStr=0;
      // Expects nine characters with 45, the ASCII '-', at index 4 and digits elsewhere, such as
      // "0800-1700"; the first mismatch returns 0.
      while(i<9) {
        if(i == 4 ) {
          if (Str_n.get(timeStr, i, Sys.context) != 45) return 0;
        }
        else {
          nStr = Str_n.get(timeStr, i, Sys.context)-48;
          if(nStr < 0 || nStr > 9 ) return 0;
        }
        i++;
      }
      return result;
    }

    // Checks an 8 character date "nn/nn/nn"; a pair at 0, 3 or 6 may also be "**"
    public static byte checkDateFormat(StrRef timeStr, byte format) {
      byte result=1;
      int i=0;
      int nStr=0;
      while(i<8) {
        if(i==2 || i==5) {
          if (Str_n.get(timeStr, i, Sys.context) != 47) return 0;
        }
        else if ( (i==0 || i==3 || i==6) && (Str_n.get(timeStr, i, Sys.context) == 42 ) ) {
          i++;
          if (Str_n.get(timeStr, i, Sys.context) != 42) return 0;
        }
        else {
          nStr = Str_n.get(timeStr, i, Sys.context)-48;
          if(nStr < 0 || nStr > 9 ) return 0;
        }
        i++;
      }
      return result;
    }

    public void _iInit() {}

    public static void _sInit() {
      // subStr and the time helpers all copy through this buffer, so this must run first.
      strBuf._iInit(20);
    }

}
