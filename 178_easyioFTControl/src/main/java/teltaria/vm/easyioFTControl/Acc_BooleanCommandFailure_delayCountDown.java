/*
 * Gets and sets the int field delayCountDown of a BooleanCommandFailure directly, without range
 * checks, after casting the untyped argument.
 */
package teltaria.vm.easyioFTControl;

import teltaria.vm.SlotAccessor;

/**
 * Slot accessor for BooleanCommandFailure.delayCountDown.
 */
public final class Acc_BooleanCommandFailure_delayCountDown extends SlotAccessor
{
  public final int getInt(Object obj)
  {
    return ((BooleanCommandFailure)obj).delayCountDown;
  }

  public final void setInt(Object obj, int v)
  {
    ((BooleanCommandFailure)obj).delayCountDown = v;
  }
}
