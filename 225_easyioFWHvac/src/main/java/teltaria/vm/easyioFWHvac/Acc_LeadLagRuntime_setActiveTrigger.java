/*
 * Reads and writes the setActiveTrigger byte of a LeadLagRuntime; an argument of another type
 * makes the cast throw ClassCastException.
 */
package teltaria.vm.easyioFWHvac;

import teltaria.vm.SlotAccessor;

// Acc_LeadLagRuntime_setActiveTrigger
public final class Acc_LeadLagRuntime_setActiveTrigger
  extends SlotAccessor
{

  public final byte getBool(Object o)
  {
    return ((LeadLagRuntime)o).setActiveTrigger;
  }

  public final void setBool(Object o, byte v)
  {
    ((LeadLagRuntime)o).setActiveTrigger = v;
  }

}
