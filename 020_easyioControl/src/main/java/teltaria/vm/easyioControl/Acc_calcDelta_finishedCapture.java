/*
 * Lets the VM read and write the finishedCapture boolean of a calcDelta object, held as a byte, by
 * casting the untyped target.
 */
package teltaria.vm.easyioControl;

import teltaria.vm.SlotAccessor;

public final class Acc_calcDelta_finishedCapture
  extends SlotAccessor
{
  public final byte getBool(Object obj)
  {
    return ((calcDelta)obj).finishedCapture;
  }
  
  public final void setBool(Object obj, byte val)
  {
    ((calcDelta)obj).finishedCapture = val;
  }
}
