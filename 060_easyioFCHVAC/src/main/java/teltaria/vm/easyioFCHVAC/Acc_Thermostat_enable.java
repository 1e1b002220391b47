/*
 * Reads and writes the byte flag enable of a Thermostat block, passing the raw byte through
 * unchanged in both directions.
 */
package teltaria.vm.easyioFCHVAC;

import teltaria.vm.SlotAccessor;

public final class Acc_Thermostat_enable extends SlotAccessor
{
  public Acc_Thermostat_enable() {}
  public final byte getBool(Object block) { return ((Thermostat)block).enable; }
  public final void setBool(Object block, byte val) { ((Thermostat)block).enable = val; }
}
