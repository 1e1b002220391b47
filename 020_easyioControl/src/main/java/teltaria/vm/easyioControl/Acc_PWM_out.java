/*
 * Lets the VM read and write the out boolean, held as a byte, of a PWM object passed untyped.
 */
package teltaria.vm.easyioControl;

import teltaria.vm.SlotAccessor;

public final class Acc_PWM_out
  extends SlotAccessor
{
  public final byte getBool(Object obj)
  {
    return ((PWM)obj).out;
  }
  
  public final void setBool(Object obj, byte val)
  {
    ((PWM)obj).out = val;
  }
}
