/*
 * Reads and writes the ovr flag of a BACServerAV, which is held as a byte rather than a Java
 * boolean.
 */
package teltaria.vm.easyioFTBacnet;

import teltaria.vm.SlotAccessor;

/**
 * Accessor class
 *
 */
public final class Acc_BACServerAV_ovr extends SlotAccessor
{
  public final byte getBool(Object obj)
  {
    return ((BACServerAV) obj).ovr;
  }

  public final void setBool(Object obj, byte val)
  {
    ((BACServerAV) obj).ovr = val;
  }
}
