/*
 * Gets and sets the byte-valued ovr flag of a BACServerBV that arrives as an untyped Object
 * argument.
 */
package teltaria.vm.easyioFTBacnet;

import teltaria.vm.SlotAccessor;

/**
 * Accessor class
 *
 */
public final class Acc_BACServerBV_ovr extends SlotAccessor
{
  public final byte getBool(Object obj)
  {
    return ((BACServerBV) obj).ovr;
  }

  public final void setBool(Object obj, byte val)
  {
    ((BACServerBV) obj).ovr = val;
  }
}
