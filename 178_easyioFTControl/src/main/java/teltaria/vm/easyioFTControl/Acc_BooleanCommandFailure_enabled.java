/*
 * Gets and sets BooleanCommandFailure's byte field enabled, storing whatever byte is passed with
 * no check of its value.
 */
package teltaria.vm.easyioFTControl;

import teltaria.vm.SlotAccessor;

/**
 * Slot accessor for BooleanCommandFailure.enabled.
 */
public final class Acc_BooleanCommandFailure_enabled extends SlotAccessor
{
  public final byte getBool(Object obj)
  {
    return ((BooleanCommandFailure)obj).enabled;
  }

  public final void setBool(Object obj, byte v)
  {
    ((BooleanCommandFailure)obj).enabled = v;
  }
}
