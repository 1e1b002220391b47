/*
 * Reads and writes the int field in13 of a BACServerMSV; an argument of another type makes the
 * cast throw ClassCastException.
 */
package teltaria.vm.easyioFTBacnet;

import teltaria.vm.SlotAccessor;

/**
 * Accessor class
 *
 */
public final class Acc_BACServerMSV_in13 extends SlotAccessor
{
  public final int getInt(Object obj)
  {
    return ((BACServerMSV) obj).in13;
  }

  public final void setInt(Object obj, int val)
  {
    ((BACServerMSV) obj).in13 = val;
  }
}
