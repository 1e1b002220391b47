/*
 * Exposes the int field in5 of a BACServerMSV for reading and writing through the SlotAccessor get
 * and set methods.
 */
package teltaria.vm.easyioFTBacnet;

import teltaria.vm.SlotAccessor;

/**
 * Accessor class
 *
 */
public final class Acc_BACServerMSV_in5 extends SlotAccessor
{
  public final int getInt(Object obj)
  {
    return ((BACServerMSV) obj).in5;
  }

  public final void setInt(Object obj, int val)
  {
    ((BACServerMSV) obj).in5 = val;
  }
}
