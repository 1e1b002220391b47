/*
 * Gives the VM read-only access to the lastCaptured field of a calcDelta object; there is no
 * setter.
 */
package teltaria.vm.easyioControl;

import teltaria.vm.SlotAccessor;

public final class Acc_calcDelta_lastCaptured
  extends SlotAccessor
{
  public final Object getBuf(Object obj)
  {
    return ((calcDelta)obj).lastCaptured;
  }
}
