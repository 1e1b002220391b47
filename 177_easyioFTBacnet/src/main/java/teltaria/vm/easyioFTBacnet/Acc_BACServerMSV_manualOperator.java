/*
 * Forwards an int argument to manualOperator on a BACServerMSV; the cast throws if obj is another
 * type.
 */
package teltaria.vm.easyioFTBacnet;

import teltaria.vm.SlotAccessor;

/**
 * Accessor class
 *
 */
public final class Acc_BACServerMSV_manualOperator extends SlotAccessor
{
  public final void invokeInt(Object obj, int p0)
  {
    ((BACServerMSV) obj).manualOperator(p0);
  }
}
