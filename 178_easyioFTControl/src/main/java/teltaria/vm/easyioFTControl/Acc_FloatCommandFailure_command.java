/*
 * Gets and sets the float field command of a FloatCommandFailure, casting the untyped argument on
 * every call.
 */
package teltaria.vm.easyioFTControl;

import teltaria.vm.SlotAccessor;

/**
 * Slot accessor for FloatCommandFailure.command.
 */
public final class Acc_FloatCommandFailure_command extends SlotAccessor
{
  public final float getFloat(Object obj)
  {
    return ((FloatCommandFailure)obj).command;
  }

  public final void setFloat(Object obj, float v)
  {
    ((FloatCommandFailure)obj).command = v;
  }
}
