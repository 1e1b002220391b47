/*
 * Lets the VM call setLastIn() on a calcDelta object, passing one float argument.
 */
package teltaria.vm.easyioControl;

import teltaria.vm.SlotAccessor;

public final class Acc_calcDelta_setLastIn
  extends SlotAccessor
{
  public final void invokeFloat(Object obj, float arg)
  {
    ((calcDelta)obj).setLastIn(arg);
  }
}
