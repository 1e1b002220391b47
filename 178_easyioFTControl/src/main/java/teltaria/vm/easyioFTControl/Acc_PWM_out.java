/*
 * Gets and sets the byte field out of a PWM, casting the untyped argument on each call.
 */
package teltaria.vm.easyioFTControl;

import teltaria.vm.SlotAccessor;

/**
 * Slot accessor for PWM.out.
 */
public final class Acc_PWM_out extends SlotAccessor
{
  public final byte getBool(Object obj)
  {
    return ((PWM)obj).out;
  }

  public final void setBool(Object obj, byte v)
  {
    ((PWM)obj).out = v;
  }
}
