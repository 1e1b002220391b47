/*
 * Reads and writes the pump2Out byte of a LeadLagRuntime after casting the Object argument.
 */
package teltaria.vm.easyioFWHvac;

import teltaria.vm.SlotAccessor;

// Acc_LeadLagRuntime_pump2Out
public final class Acc_LeadLagRuntime_pump2Out
  extends SlotAccessor
{

  public final byte getBool(Object o)
  {
    return ((LeadLagRuntime)o).pump2Out;
  }

  public final void setBool(Object o, byte v)
  {
    ((LeadLagRuntime)o).pump2Out = v;
  }

}
