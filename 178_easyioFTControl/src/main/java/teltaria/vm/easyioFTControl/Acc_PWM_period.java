/*
 * Gets and sets PWM's int field period, storing zero or negative values as given.
 */
package teltaria.vm.easyioFTControl;

import teltaria.vm.SlotAccessor;

/**
 * Slot accessor for PWM.period.
 */
public final class Acc_PWM_period extends SlotAccessor
{
  public final int getInt(Object obj)
  {
    return ((PWM)obj).period;
  }

  public final void setInt(Object obj, int v)
  {
    ((PWM)obj).period = v;
  }
}
