/*
 * Gets and sets the int field triggerPeriod of a PushButton, storing any int without a range
 * check.
 */
package teltaria.vm.easyioFTControl;

import teltaria.vm.SlotAccessor;

/**
 * Slot accessor for PushButton.triggerPeriod.
 */
public final class Acc_PushButton_triggerPeriod extends SlotAccessor
{
  public final int getInt(Object obj)
  {
    return ((PushButton)obj).triggerPeriod;
  }

  public final void setInt(Object obj, int v)
  {
    ((PushButton)obj).triggerPeriod = v;
  }
}
