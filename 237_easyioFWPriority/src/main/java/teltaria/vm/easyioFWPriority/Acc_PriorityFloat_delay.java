/*
 * Reads and writes the long delay field of a PriorityFloat through an untyped reference, casting
 * it first.
 */
package teltaria.vm.easyioFWPriority;

import teltaria.vm.SlotAccessor;

public final class Acc_PriorityFloat_delay extends SlotAccessor
{
  public final long getLong(Object obj)        { return ((PriorityFloat) obj).delay; }
  public final void setLong(Object obj, long v){        ((PriorityFloat) obj).delay = v; }
}
