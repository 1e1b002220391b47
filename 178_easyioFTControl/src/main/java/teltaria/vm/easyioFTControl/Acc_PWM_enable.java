/*
 * Gets and sets PWM's byte field enable, casting the untyped argument to PWM each time.
 */
package teltaria.vm.easyioFTControl;

import teltaria.vm.SlotAccessor;

/**
 * Slot accessor for PWM.enable.
 */
public final class Acc_PWM_enable extends SlotAccessor
{
  public final byte getBool(Object obj)
  {
    return ((PWM)obj).enable;
  }

  public final void setBool(Object obj, byte v)
  {
    ((PWM)obj).enable = v;
  }
}
