/*
 * Gets and sets FloatCommandFailure's byte field enabled, casting the untyped argument to
 * FloatCommandFailure on every call.
 */
package teltaria.vm.easyioFTControl;

import teltaria.vm.SlotAccessor;

/**
 * Slot accessor for FloatCommandFailure.enabled.
 */
public final class Acc_FloatCommandFailure_enabled extends SlotAccessor
{
  public final byte getBool(Object obj)
  {
    return ((FloatCommandFailure)obj).enabled;
  }

  public final void setBool(Object obj, byte v)
  {
    ((FloatCommandFailure)obj).enabled = v;
  }
}
