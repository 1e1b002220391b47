/*
 * Gets and sets FloatCommandFailure's byte field out, even though its command and feedback fields
 * are floats.
 */
package teltaria.vm.easyioFTControl;

import teltaria.vm.SlotAccessor;

/**
 * Slot accessor for FloatCommandFailure.out.
 */
public final class Acc_FloatCommandFailure_out extends SlotAccessor
{
  public final byte getBool(Object obj)
  {
    return ((FloatCommandFailure)obj).out;
  }

  public final void setBool(Object obj, byte v)
  {
    ((FloatCommandFailure)obj).out = v;
  }
}
