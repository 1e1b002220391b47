/*
 * Shared helpers for Haystack tags. They cover millisecond timers from the system tick, string
 * building in buf1 through outBuf1, bool and rounded-number formatting, and building or looking up
 * component paths by splitting on '/'. buf1, str1 and lookUpList are scratch shared by every call.
 * doublePrec returns str1 itself, and the buf1 helpers rebuild buf1 on each call. _iInit must run
 * after the constructor so that the buffers and the 124 entries get their storage.
 */
package teltaria.vm.easyioHaystack;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.BufOutStream;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class HaystackUtil
{
  public static long getTick()
  {
    // Ticks are divided by 1,000,000 to get the millisecond unit that timerReset adds.
    return Sys_n.ticks(Sys.context) / 1000000;
  }

  public long timerReset(long timeMS)
  {
    return getTick() + timeMS;
  }

  public byte timerExced(long timeStamp)
  {
    // Returns 1 only once the tick is strictly past the stamp: with stamp 500 it gives 0 at tick
    // 500 and 1 at tick 501.
    return (byte)(getTick() <= timeStamp ? 0 : 1);
  }

  public StrRef appendStr(StrRef prePend, StrRef aftAppend)
  {
    buf1.clear();
    outBuf1.print(prePend);
    outBuf1.print(aftAppend);
    return Buf_n.toStr(buf1, Sys.context);
  }

  /**
   * Byte 1 prints str993, 0 prints str995 and 2 prints str992. Any other value leaves buf1 empty
   * after the clear.
   */
  public StrRef boolStr(byte value)
  {
    buf1.clear();
    if (value == 2)
    {
      buf1.copyFromStr(KitConst.str992);
    }
    if (value == 1)
    {
      buf1.copyFromStr(KitConst.str993);
    }
    if (value == 0)
    {
      buf1.copyFromStr(KitConst.str995);
    }
    return Buf_n.toStr(buf1, Sys.context);
  }

  public StrRef getOrdPath(Component target)
  {
    buf1.clear();
    Component[] arrCompPath = target.path();
    int arrI = 0;
    // Joins the path() names with str996 between them, starting at index 0 and stopping at the
    // first null entry.
    outBuf1.print(arrCompPath[(arrI++)].name);
    while (arrCompPath[arrI] != null) {
      outBuf1.print(KitConst.str996).print(arrCompPath[(arrI++)].name);
    }

    return Buf_n.toStr(buf1, Sys.context);
  }

  public void subBuf(Buf bufFin, Buf bufInit, int indexStart, int size)
  {
    bufFin.copyFromBytes(bufInit.bytes, indexStart, size);
    return;
  }

  /**
   * Splits valInit on the byte spliter into _arrSplit and returns the number of entries. All 124
   * entries are zeroed first, so each copied value stays zero-terminated. Entries keep at most 63
   * bytes and any extra bytes are dropped. Splitting stops once the list is full. For example,
   * "a/b/c" with 47 fills a, b and c and returns 3. Adjacent separators produce an empty entry.
   */
  public int splitVal(StrRef valInit, int spliter, strArr[] _arrSplit) {
    int index_Flow_1 = 0;int index_Flow_2 = 0;

    // clear every entry of the result list
    for (int tmpCopy = 0; tmpCopy < 124; tmpCopy++)
    {
      for (index_Flow_1 = 0; Str_n.get(_arrSplit[tmpCopy].val, index_Flow_1, Sys.context) != 0; index_Flow_1++)
      {
        Str_n.set(_arrSplit[tmpCopy].val, index_Flow_1, 0, Sys.context);
      }
    }

    index_Flow_1 = 0;
    for (int i = 0; Str_n.get(valInit, i, Sys.context) != 0; i++)
    {
      if (Str_n.get(valInit, i, Sys.context) == spliter)
      {
        // no room for another entry in the result list
        if (index_Flow_2 + 1 >= _arrSplit.length)
        {
          break;
        }
        index_Flow_1 = 0;
        index_Flow_2++;
      }
      else if (index_Flow_1 < 64 - 1)
      {
        // each entry holds 64 bytes including the terminating zero
        Str_n.set(_arrSplit[index_Flow_2].val, index_Flow_1, Str_n.get(valInit, i, Sys.context), Sys.context);
        index_Flow_1++;
      }
    }

    return index_Flow_2 + 1;
  }

  /**
   * Matches the first path segment against component names, then descends through the remaining
   * segments with lookupByName. A missing child returns null at once.
   */
  public Component lookUpByPath(StrRef pathOfTag)
  {
    // 47 is '/'
    int tmpArrLen = splitVal(pathOfTag, 47, lookUpList);
    Component tmpSibling = null;
    Component tmpChild = null;

    Component[] arrComp = Sys.app.comps;
    int arrLen = Sys.app.compsLen;
    for (int tmpCopy = 0; tmpCopy < arrLen; tmpCopy++) {
      tmpSibling = arrComp[tmpCopy];

      if (tmpSibling != null)
      {

        if (Str_n.equals(tmpSibling.name, lookUpList[0].val, Sys.context) != 0)
        {

          for (int tmpChildIndex = 1; tmpArrLen > tmpChildIndex; tmpChildIndex++) {
            tmpChild = tmpSibling.lookupByName(lookUpList[tmpChildIndex].val);

            if (tmpChild == null) {
              return null;
            }
            tmpSibling = tmpChild;
          }
        }
      }

    }

    return tmpChild;
  }

  /**
   * Rounds by moving the value half of the last kept digit away from zero, then cuts the doubleStr text. E.g. 3.14159 with
   * fixd 2 becomes 3.14659; the integer part "3" has length 1, so 1+2+1+1 = 5 bytes are copied,
   * giving "3.14".
   */
  public StrRef doublePrec(double scrVal, int fixd)
  {
    double valTmp = 0.0D;

    // With fixd 0 the int cast truncates toward zero instead of rounding, so 2.7 gives "2".
    if (fixd == 0)
    {
      return Sys_n.intStr((int)scrVal, Sys.context);
    }

    // half of the last kept digit, for rounding
    double precisionFix = 0.5D;
    for (int tmpCopy = 0; tmpCopy < fixd; tmpCopy++) {
      precisionFix /= 10.0D;
    }

    valTmp = scrVal;
    if (valTmp < 0) valTmp -= precisionFix; else valTmp += precisionFix;

    int tmpIntStrLen = Str_n.length(Sys_n.intStr((int)valTmp, Sys.context), Sys.context);
    // intStr drops the sign when the integer part is zero
    if (valTmp < 0 && (int)valTmp == 0) tmpIntStrLen++;

    // Negative example: -0.456 with fixd 2 becomes -0.461. intStr gives "0" of length 1, which is
    // raised to 2 for the sign, so 2+2+1+1 = 6 bytes give "-0.46".
    Str_n.copyFromStr(str1, Sys_n.doubleStr(valTmp, Sys.context), tmpIntStrLen + fixd + 1 + 1, Sys.context);

    return str1;
  }

  public static int MAX_SPLIT_ARR;
  public StrRef str1 = StrRef.make(32);

  public Buf buf1 = new Buf();
  public Buf buf2 = new Buf();

  public BufOutStream outBuf1 = new BufOutStream();
  public BufOutStream outBuf2 = new BufOutStream();

  /**
   * Holds 124 entries of 64 bytes for lookUpByPath. The constructor creates them and _iInit gives
   * each its storage.
   */
  public strArr[] lookUpList;

  public void _iInit() {
    Str_n._iInit(str1, 32, Sys.context);

    buf1._iInit(128);
    buf2._iInit(128);

    outBuf1._iInit(buf1);
    outBuf2._iInit(buf2);

    strArr[] tmpArr = this.lookUpList;
    for (int tmpCopy = 0; tmpCopy < 124; tmpCopy++) {
      tmpArr[tmpCopy]._iInit();
    }
  }

  public HaystackUtil()
  {
    this.lookUpList = new strArr[124];
    int tmpCopy = 124;
    do {
      tmpCopy--;
      this.lookUpList[tmpCopy] = new strArr();
    } while (tmpCopy != 0);
  }
}
