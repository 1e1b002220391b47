/*
 * Reads and writes the pressureDiff byte of a LeadLagRuntime through getBool and setBool, keeping
 * the byte unchanged.
 */
package teltaria.vm.easyioFWHvac;

import teltaria.vm.SlotAccessor;

// Acc_LeadLagRuntime_pressureDiff
public final class Acc_LeadLagRuntime_pressureDiff
  extends SlotAccessor
{

  public final byte getBool(Object o)
  {
    return ((LeadLagRuntime)o).pressureDiff;
  }

  public final void setBool(Object o, byte v)
  {
    ((LeadLagRuntime)o).pressureDiff = v;
  }

}
