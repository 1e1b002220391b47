/*
 * Gets and sets BooleanCommandFailure's byte field command; an argument of another type fails the
 * cast with ClassCastException.
 */
package teltaria.vm.easyioFTControl;

import teltaria.vm.SlotAccessor;

/**
 * Slot accessor for BooleanCommandFailure.command.
 */
public final class Acc_BooleanCommandFailure_command extends SlotAccessor
{
  public final byte getBool(Object obj)
  {
    return ((BooleanCommandFailure)obj).command;
  }

  public final void setBool(Object obj, byte v)
  {
    ((BooleanCommandFailure)obj).command = v;
  }
}
