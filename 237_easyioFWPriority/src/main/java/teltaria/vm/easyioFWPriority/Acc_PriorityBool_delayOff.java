/*
 * Reads and writes the long delayOff field of a PriorityBool given an untyped reference; any other
 * type throws ClassCastException.
 */
package teltaria.vm.easyioFWPriority;

import teltaria.vm.SlotAccessor;

public final class Acc_PriorityBool_delayOff extends SlotAccessor
{
  public final long getLong(Object obj)        { return ((PriorityBool) obj).delayOff; }
  public final void setLong(Object obj, long v){        ((PriorityBool) obj).delayOff = v; }
}
