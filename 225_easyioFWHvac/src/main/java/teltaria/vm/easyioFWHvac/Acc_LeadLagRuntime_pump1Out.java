/*
 * Reads and writes the pump1Out byte of a LeadLagRuntime after casting the Object argument.
 */
package teltaria.vm.easyioFWHvac;

import teltaria.vm.SlotAccessor;

// Acc_LeadLagRuntime_pump1Out
public final class Acc_LeadLagRuntime_pump1Out
  extends SlotAccessor
{

  public final byte getBool(Object o)
  {
    return ((LeadLagRuntime)o).pump1Out;
  }

  public final void setBool(Object o, byte v)
  {
    ((LeadLagRuntime)o).pump1Out = v;
  }

}
