/*
 * Gets and sets the int field delayCountDown of a FloatCommandFailure, casting the untyped
 * argument; a null argument throws NullPointerException.
 */
package teltaria.vm.easyioFTControl;

import teltaria.vm.SlotAccessor;

/**
 * Slot accessor for FloatCommandFailure.delayCountDown.
 */
public final class Acc_FloatCommandFailure_delayCountDown extends SlotAccessor
{
  public final int getInt(Object obj)
  {
    return ((FloatCommandFailure)obj).delayCountDown;
  }

  public final void setInt(Object obj, int v)
  {
    ((FloatCommandFailure)obj).delayCountDown = v;
  }
}
