/*
 * Gets and sets the int field minOnTime of a minOnOff, storing any int without a range check.
 */
package teltaria.vm.easyioFTControl;

import teltaria.vm.SlotAccessor;

/**
 * Slot accessor for minOnOff.minOnTime.
 */
public final class Acc_minOnOff_minOnTime extends SlotAccessor
{
  public final int getInt(Object obj)
  {
    return ((minOnOff)obj).minOnTime;
  }

  public final void setInt(Object obj, int v)
  {
    ((minOnOff)obj).minOnTime = v;
  }
}
