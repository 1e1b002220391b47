/*
 * Gets and sets the int field timer of a minOnOff directly, so a write overwrites its current
 * value.
 */
package teltaria.vm.easyioFTControl;

import teltaria.vm.SlotAccessor;

/**
 * Slot accessor for minOnOff.timer.
 */
public final class Acc_minOnOff_timer extends SlotAccessor
{
  public final int getInt(Object obj)
  {
    return ((minOnOff)obj).timer;
  }

  public final void setInt(Object obj, int v)
  {
    ((minOnOff)obj).timer = v;
  }
}
