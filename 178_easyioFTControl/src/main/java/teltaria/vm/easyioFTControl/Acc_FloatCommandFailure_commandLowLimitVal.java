/*
 * Gets and sets the float field commandLowLimitVal of a FloatCommandFailure, casting the untyped
 * argument and storing any float unchecked.
 */
package teltaria.vm.easyioFTControl;

import teltaria.vm.SlotAccessor;

/**
 * Slot accessor for FloatCommandFailure.commandLowLimitVal.
 */
public final class Acc_FloatCommandFailure_commandLowLimitVal extends SlotAccessor
{
  public final float getFloat(Object obj)
  {
    return ((FloatCommandFailure)obj).commandLowLimitVal;
  }

  public final void setFloat(Object obj, float v)
  {
    ((FloatCommandFailure)obj).commandLowLimitVal = v;
  }
}
