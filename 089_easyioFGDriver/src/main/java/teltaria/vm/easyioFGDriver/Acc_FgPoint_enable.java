/*
 * Gets and sets a FgPoint's enable byte from an untyped object; other types throw
 * ClassCastException.
 */
package teltaria.vm.easyioFGDriver;

import teltaria.vm.SlotAccessor;

public final class Acc_FgPoint_enable   extends SlotAccessor
{
  public final byte getBool(Object obj)
    { return ((FgPoint)obj).enable; }
  public final void setBool(Object obj, byte val)
    { ((FgPoint)obj).enable = val; }
}
