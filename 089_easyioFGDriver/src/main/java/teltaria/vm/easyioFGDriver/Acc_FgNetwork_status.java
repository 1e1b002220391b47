/*
 * Gets and sets a FgNetwork's int status from an untyped object; other types throw
 * ClassCastException.
 */
package teltaria.vm.easyioFGDriver;

import teltaria.vm.SlotAccessor;

public final class Acc_FgNetwork_status   extends SlotAccessor
{
  public final int getInt(Object obj)
    { return ((FgNetwork)obj).status; }
  public final void setInt(Object obj, int val)
    { ((FgNetwork)obj).status = val; }
}
