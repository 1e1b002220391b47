/*
 * Lets the VM read and write the enable boolean of a PWM object, where the boolean is held as a
 * byte.
 */
package teltaria.vm.easyioControl;

import teltaria.vm.SlotAccessor;

public final class Acc_PWM_enable
  extends SlotAccessor
{
  public final byte getBool(Object obj)
  {
    return ((PWM)obj).enable;
  }
  
  public final void setBool(Object obj, byte val)
  {
    ((PWM)obj).enable = val;
  }
}
