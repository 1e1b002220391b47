/*
 * Gets and sets FloatCommandFailure's int field delayCmprTime; negative or zero values are stored
 * as given, with no range check.
 */
package teltaria.vm.easyioFTControl;

import teltaria.vm.SlotAccessor;

/**
 * Slot accessor for FloatCommandFailure.delayCmprTime.
 */
public final class Acc_FloatCommandFailure_delayCmprTime extends SlotAccessor
{
  public final int getInt(Object obj)
  {
    return ((FloatCommandFailure)obj).delayCmprTime;
  }

  public final void setInt(Object obj, int v)
  {
    ((FloatCommandFailure)obj).delayCmprTime = v;
  }
}
