/*
 * Exposes the int field in2 of a BACServerMSV for reading and writing through the SlotAccessor get
 * and set methods.
 */
package teltaria.vm.easyioFTBacnet;

import teltaria.vm.SlotAccessor;

/**
 * Accessor class
 *
 */
public final class Acc_BACServerMSV_in2 extends SlotAccessor
{
  public final int getInt(Object obj)
  {
    return ((BACServerMSV) obj).in2;
  }

  public final void setInt(Object obj, int val)
  {
    ((BACServerMSV) obj).in2 = val;
  }
}
