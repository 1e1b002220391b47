/*
 * Lets the VM read and write the in boolean, held as a byte, of a tickTockF object.
 */
package teltaria.vm.easyioControl;

import teltaria.vm.SlotAccessor;

public final class Acc_tickTockF_in
  extends SlotAccessor
{
  public final byte getBool(Object obj)
  {
    return ((tickTockF)obj).in;
  }
  
  public final void setBool(Object obj, byte val)
  {
    ((tickTockF)obj).in = val;
  }
}
