/*
 * Gets and sets the int field delayCmprTime of a BooleanCommandFailure, casting the untyped
 * argument; a null argument throws NullPointerException.
 */
package teltaria.vm.easyioFTControl;

import teltaria.vm.SlotAccessor;

/**
 * Slot accessor for BooleanCommandFailure.delayCmprTime.
 */
public final class Acc_BooleanCommandFailure_delayCmprTime extends SlotAccessor
{
  public final int getInt(Object obj)
  {
    return ((BooleanCommandFailure)obj).delayCmprTime;
  }

  public final void setInt(Object obj, int v)
  {
    ((BooleanCommandFailure)obj).delayCmprTime = v;
  }
}
