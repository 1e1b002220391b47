/*
 * Calls manualLifeSafetyAuto on a BACServerMSV with no arguments and returns nothing to the
 * caller.
 */
package teltaria.vm.easyioFTBacnet;

import teltaria.vm.SlotAccessor;

/**
 * Accessor class
 *
 */
public final class Acc_BACServerMSV_manualLifeSafetyAuto extends SlotAccessor
{
  public final void invokeVoid(Object obj)
  {
    ((BACServerMSV) obj).manualLifeSafetyAuto();
  }
}
