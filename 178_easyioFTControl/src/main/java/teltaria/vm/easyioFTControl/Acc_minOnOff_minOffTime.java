/*
 * Gets and sets minOnOff's int field minOffTime, storing zero or negative values as given, without
 * checks.
 */
package teltaria.vm.easyioFTControl;

import teltaria.vm.SlotAccessor;

/**
 * Slot accessor for minOnOff.minOffTime.
 */
public final class Acc_minOnOff_minOffTime extends SlotAccessor
{
  public final int getInt(Object obj)
  {
    return ((minOnOff)obj).minOffTime;
  }

  public final void setInt(Object obj, int v)
  {
    ((minOnOff)obj).minOffTime = v;
  }
}
