/*
 * Gets and sets the float field dutyCycle of a PWM, storing any float with no range check.
 */
package teltaria.vm.easyioFTControl;

import teltaria.vm.SlotAccessor;

/**
 * Slot accessor for PWM.dutyCycle.
 */
public final class Acc_PWM_dutyCycle extends SlotAccessor
{
  public final float getFloat(Object obj)
  {
    return ((PWM)obj).dutyCycle;
  }

  public final void setFloat(Object obj, float v)
  {
    ((PWM)obj).dutyCycle = v;
  }
}
