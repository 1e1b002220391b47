/*
 * Reads and writes the byte flag mode of a Thermostat block, passing the raw byte through
 * unchanged in both directions.
 */
package teltaria.vm.easyioFCHVAC;

import teltaria.vm.SlotAccessor;

public final class Acc_Thermostat_mode extends SlotAccessor
{
  public Acc_Thermostat_mode() {}
  public final byte getBool(Object block) { return ((Thermostat)block).mode; }
  public final void setBool(Object block, byte val) { ((Thermostat)block).mode = val; }
}
