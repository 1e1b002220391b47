/*
 * Gets and sets FloatCommandFailure's float field commandHighLimit directly; no comparison with
 * other limits or with command is made here.
 */
package teltaria.vm.easyioFTControl;

import teltaria.vm.SlotAccessor;

/**
 * Slot accessor for FloatCommandFailure.commandHighLimit.
 */
public final class Acc_FloatCommandFailure_commandHighLimit extends SlotAccessor
{
  public final float getFloat(Object obj)
  {
    return ((FloatCommandFailure)obj).commandHighLimit;
  }

  public final void setFloat(Object obj, float v)
  {
    ((FloatCommandFailure)obj).commandHighLimit = v;
  }
}
