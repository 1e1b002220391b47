/*
 * Reads and writes the outOfService flag of a BACServerMSV, which is held as a byte rather than a
 * Java boolean.
 */
package teltaria.vm.easyioFTBacnet;

import teltaria.vm.SlotAccessor;

/**
 * Accessor class
 *
 */
public final class Acc_BACServerMSV_outOfService extends SlotAccessor
{
  public final byte getBool(Object obj)
  {
    return ((BACServerMSV) obj).outOfService;
  }

  public final void setBool(Object obj, byte val)
  {
    ((BACServerMSV) obj).outOfService = val;
  }
}
