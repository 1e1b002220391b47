/*
 * Gets and sets tickTockF's int field period, storing zero or negative values as given, unchecked.
 */
package teltaria.vm.easyioFTControl;

import teltaria.vm.SlotAccessor;

/**
 * Slot accessor for tickTockF.period.
 */
public final class Acc_tickTockF_period extends SlotAccessor
{
  public final int getInt(Object obj)
  {
    return ((tickTockF)obj).period;
  }

  public final void setInt(Object obj, int v)
  {
    ((tickTockF)obj).period = v;
  }
}
