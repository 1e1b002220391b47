/*
 * Reads and writes the byte flag out of a Thermostat block, passing the raw byte through unchanged
 * in both directions.
 */
package teltaria.vm.easyioFCHVAC;

import teltaria.vm.SlotAccessor;

public final class Acc_Thermostat_out extends SlotAccessor
{
  public Acc_Thermostat_out() {}
  public final byte getBool(Object block) { return ((Thermostat)block).out; }
  public final void setBool(Object block, byte val) { ((Thermostat)block).out = val; }
}
