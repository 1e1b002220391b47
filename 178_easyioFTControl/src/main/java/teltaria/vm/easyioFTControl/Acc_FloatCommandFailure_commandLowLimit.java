/*
 * Gets and sets FloatCommandFailure's float field commandLowLimit directly; nothing here checks it
 * against commandHighLimit or command.
 */
package teltaria.vm.easyioFTControl;

import teltaria.vm.SlotAccessor;

/**
 * Slot accessor for FloatCommandFailure.commandLowLimit.
 */
public final class Acc_FloatCommandFailure_commandLowLimit extends SlotAccessor
{
  public final float getFloat(Object obj)
  {
    return ((FloatCommandFailure)obj).commandLowLimit;
  }

  public final void setFloat(Object obj, float v)
  {
    ((FloatCommandFailure)obj).commandLowLimit = v;
  }
}
