/*
 * Lets the VM read and write the period int field of a tickTockF object passed untyped.
 */
package teltaria.vm.easyioControl;

import teltaria.vm.SlotAccessor;

public final class Acc_tickTockF_period
  extends SlotAccessor
{
  public final int getInt(Object obj)
  {
    return ((tickTockF)obj).period;
  }
  
  public final void setInt(Object obj, int val)
  {
    ((tickTockF)obj).period = val;
  }
}
