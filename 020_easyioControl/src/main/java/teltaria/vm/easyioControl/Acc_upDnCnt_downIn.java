/*
 * Lets the VM read and write the downIn boolean, held as a byte, of an upDnCnt object.
 */
package teltaria.vm.easyioControl;

import teltaria.vm.SlotAccessor;

public final class Acc_upDnCnt_downIn
  extends SlotAccessor
{
  public final byte getBool(Object obj)
  {
    return ((upDnCnt)obj).downIn;
  }
  
  public final void setBool(Object obj, byte val)
  {
    ((upDnCnt)obj).downIn = val;
  }
}
