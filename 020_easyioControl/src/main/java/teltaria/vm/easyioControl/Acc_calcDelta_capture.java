/*
 * Lets the VM call capture() on a calcDelta object given as an untyped target.
 */
package teltaria.vm.easyioControl;

import teltaria.vm.SlotAccessor;

public final class Acc_calcDelta_capture
  extends SlotAccessor
{
  public final void invokeVoid(Object obj)
  {
    ((calcDelta)obj).capture();
  }
}
