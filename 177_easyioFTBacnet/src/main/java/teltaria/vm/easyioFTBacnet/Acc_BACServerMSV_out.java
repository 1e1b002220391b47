/*
 * Reads and writes the int field out of a BACServerMSV, casting the Object argument on each call.
 */
package teltaria.vm.easyioFTBacnet;

import teltaria.vm.SlotAccessor;

/**
 * Accessor class
 *
 */
public final class Acc_BACServerMSV_out extends SlotAccessor
{
  public final int getInt(Object obj)
  {
    return ((BACServerMSV) obj).out;
  }

  public final void setInt(Object obj, int val)
  {
    ((BACServerMSV) obj).out = val;
  }
}
