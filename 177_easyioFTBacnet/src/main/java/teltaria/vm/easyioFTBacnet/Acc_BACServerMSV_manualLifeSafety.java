/*
 * Forwards an int argument to manualLifeSafety on a BACServerMSV; the cast throws if obj is
 * another type.
 */
package teltaria.vm.easyioFTBacnet;

import teltaria.vm.SlotAccessor;

/**
 * Accessor class
 *
 */
public final class Acc_BACServerMSV_manualLifeSafety extends SlotAccessor
{
  public final void invokeInt(Object obj, int p0)
  {
    ((BACServerMSV) obj).manualLifeSafety(p0);
  }
}
