/*
 * Passes an int argument straight to set on a BACServerMSV, after casting the Object it is given.
 */
package teltaria.vm.easyioFTBacnet;

import teltaria.vm.SlotAccessor;

/**
 * Accessor class
 *
 */
public final class Acc_BACServerMSV_set extends SlotAccessor
{
  public final void invokeInt(Object obj, int p0)
  {
    ((BACServerMSV) obj).set(p0);
  }
}
