/*
 * Reads and writes the int field in14 of a BACServerMSV; an argument of another type makes the
 * cast throw ClassCastException.
 */
package teltaria.vm.easyioFTBacnet;

import teltaria.vm.SlotAccessor;

/**
 * Accessor class
 *
 */
public final class Acc_BACServerMSV_in14 extends SlotAccessor
{
  public final int getInt(Object obj)
  {
    return ((BACServerMSV) obj).in14;
  }

  public final void setInt(Object obj, int val)
  {
    ((BACServerMSV) obj).in14 = val;
  }
}
