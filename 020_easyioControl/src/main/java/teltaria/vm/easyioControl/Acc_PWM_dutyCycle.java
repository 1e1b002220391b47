/*
 * Lets the VM read and write the dutyCycle float field of a PWM object passed as an untyped
 * target.
 */
package teltaria.vm.easyioControl;

import teltaria.vm.SlotAccessor;

public final class Acc_PWM_dutyCycle
  extends SlotAccessor
{
  public final float getFloat(Object obj)
  {
    return ((PWM)obj).dutyCycle;
  }
  
  public final void setFloat(Object obj, float val)
  {
    ((PWM)obj).dutyCycle = val;
  }
}
