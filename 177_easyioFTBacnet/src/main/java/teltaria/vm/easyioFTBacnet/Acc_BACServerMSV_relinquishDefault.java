/*
 * Reads and writes the int field relinquishDefault of a BACServerMSV; the value is stored exactly
 * as given, with no range check.
 */
package teltaria.vm.easyioFTBacnet;

import teltaria.vm.SlotAccessor;

/**
 * Accessor class
 *
 */
public final class Acc_BACServerMSV_relinquishDefault extends SlotAccessor
{
  public final int getInt(Object obj)
  {
    return ((BACServerMSV) obj).relinquishDefault;
  }

  public final void setInt(Object obj, int val)
  {
    ((BACServerMSV) obj).relinquishDefault = val;
  }
}
