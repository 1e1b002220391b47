/*
 * Lets the VM read and write the period int field of a PWM object passed as an untyped target.
 */
package teltaria.vm.easyioControl;

import teltaria.vm.SlotAccessor;

public final class Acc_PWM_period
  extends SlotAccessor
{
  public final int getInt(Object obj)
  {
    return ((PWM)obj).period;
  }
  
  public final void setInt(Object obj, int val)
  {
    ((PWM)obj).period = val;
  }
}
