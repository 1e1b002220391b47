/*
 * Gets and sets the float field commandHighLimitVal of a FloatCommandFailure, storing any float,
 * including NaN, without checks.
 */
package teltaria.vm.easyioFTControl;

import teltaria.vm.SlotAccessor;

/**
 * Slot accessor for FloatCommandFailure.commandHighLimitVal.
 */
public final class Acc_FloatCommandFailure_commandHighLimitVal extends SlotAccessor
{
  public final float getFloat(Object obj)
  {
    return ((FloatCommandFailure)obj).commandHighLimitVal;
  }

  public final void setFloat(Object obj, float v)
  {
    ((FloatCommandFailure)obj).commandHighLimitVal = v;
  }
}
