/*
 * Lets the VM read and write the resetCount boolean, held as a byte, of an upDnCnt object passed
 * untyped.
 */
package teltaria.vm.easyioControl;

import teltaria.vm.SlotAccessor;

public final class Acc_upDnCnt_resetCount
  extends SlotAccessor
{
  public final byte getBool(Object obj)
  {
    return ((upDnCnt)obj).resetCount;
  }
  
  public final void setBool(Object obj, byte val)
  {
    ((upDnCnt)obj).resetCount = val;
  }
}
