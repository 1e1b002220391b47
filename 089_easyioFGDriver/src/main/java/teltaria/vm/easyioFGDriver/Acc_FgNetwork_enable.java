/*
 * Gets and sets a FgNetwork's enable byte from an untyped object; other types throw
 * ClassCastException.
 */
package teltaria.vm.easyioFGDriver;

import teltaria.vm.SlotAccessor;

public final class Acc_FgNetwork_enable   extends SlotAccessor
{
  public final byte getBool(Object obj)
    { return ((FgNetwork)obj).enable; }
  public final void setBool(Object obj, byte val)
    { ((FgNetwork)obj).enable = val; }
}
