/*
 * Gets and sets a FgDevice's int status from an untyped object; other types throw
 * ClassCastException.
 */
package teltaria.vm.easyioFGDriver;

import teltaria.vm.SlotAccessor;

public final class Acc_FgDevice_status   extends SlotAccessor
{
  public final int getInt(Object obj)
    { return ((FgDevice)obj).status; }
  public final void setInt(Object obj, int val)
    { ((FgDevice)obj).status = val; }
}
