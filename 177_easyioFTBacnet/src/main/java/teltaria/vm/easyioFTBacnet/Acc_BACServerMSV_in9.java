/*
 * Exposes the int field in9 of a BACServerMSV for reading and writing through the SlotAccessor get
 * and set methods.
 */
package teltaria.vm.easyioFTBacnet;

import teltaria.vm.SlotAccessor;

/**
 * Accessor class
 *
 */
public final class Acc_BACServerMSV_in9 extends SlotAccessor
{
  public final int getInt(Object obj)
  {
    return ((BACServerMSV) obj).in9;
  }

  public final void setInt(Object obj, int val)
  {
    ((BACServerMSV) obj).in9 = val;
  }
}
