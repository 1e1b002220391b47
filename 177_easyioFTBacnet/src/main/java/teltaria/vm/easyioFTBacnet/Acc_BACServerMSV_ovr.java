/*
 * Reads and writes the ovr flag of a BACServerMSV, which is held as a byte rather than as a Java
 * boolean.
 */
package teltaria.vm.easyioFTBacnet;

import teltaria.vm.SlotAccessor;

/**
 * Accessor class
 *
 */
public final class Acc_BACServerMSV_ovr extends SlotAccessor
{
  public final byte getBool(Object obj)
  {
    return ((BACServerMSV) obj).ovr;
  }

  public final void setBool(Object obj, byte val)
  {
    ((BACServerMSV) obj).ovr = val;
  }
}
