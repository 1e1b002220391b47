/*
 * Reads and writes the pumpsEnable byte of a LeadLagRuntime; a null argument fails with
 * NullPointerException at the field access.
 */
package teltaria.vm.easyioFWHvac;

import teltaria.vm.SlotAccessor;

// Acc_LeadLagRuntime_pumpsEnable
public final class Acc_LeadLagRuntime_pumpsEnable
  extends SlotAccessor
{

  public final byte getBool(Object o)
  {
    return ((LeadLagRuntime)o).pumpsEnable;
  }

  public final void setBool(Object o, byte v)
  {
    ((LeadLagRuntime)o).pumpsEnable = v;
  }

}
