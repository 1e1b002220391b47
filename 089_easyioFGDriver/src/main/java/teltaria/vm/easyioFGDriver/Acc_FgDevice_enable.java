/*
 * Gets and sets a FgDevice's enable byte from an untyped object; any other type throws
 * ClassCastException.
 */
package teltaria.vm.easyioFGDriver;

import teltaria.vm.SlotAccessor;

public final class Acc_FgDevice_enable   extends SlotAccessor
{
  public final byte getBool(Object obj)
    { return ((FgDevice)obj).enable; }
  public final void setBool(Object obj, byte val)
    { ((FgDevice)obj).enable = val; }
}
