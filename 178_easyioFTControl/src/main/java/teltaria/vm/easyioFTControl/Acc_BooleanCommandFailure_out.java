/*
 * Gets and sets BooleanCommandFailure's byte field out, casting the untyped argument to
 * BooleanCommandFailure on every call.
 */
package teltaria.vm.easyioFTControl;

import teltaria.vm.SlotAccessor;

/**
 * Slot accessor for BooleanCommandFailure.out.
 */
public final class Acc_BooleanCommandFailure_out extends SlotAccessor
{
  public final byte getBool(Object obj)
  {
    return ((BooleanCommandFailure)obj).out;
  }

  public final void setBool(Object obj, byte v)
  {
    ((BooleanCommandFailure)obj).out = v;
  }
}
