/*
 * Reads and writes the faultOut byte of a LeadLagRuntime through getBool and setBool after casting
 * the Object.
 */
package teltaria.vm.easyioFWHvac;

import teltaria.vm.SlotAccessor;

// Acc_LeadLagRuntime_faultOut
public final class Acc_LeadLagRuntime_faultOut
  extends SlotAccessor
{

  public final byte getBool(Object o)
  {
    return ((LeadLagRuntime)o).faultOut;
  }

  public final void setBool(Object o, byte v)
  {
    ((LeadLagRuntime)o).faultOut = v;
  }

}
