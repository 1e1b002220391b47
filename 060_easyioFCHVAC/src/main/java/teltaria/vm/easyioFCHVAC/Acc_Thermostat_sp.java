/*
 * Reads and writes the float field sp of a Thermostat block, casting the untyped block argument to
 * Thermostat on each call.
 */
package teltaria.vm.easyioFCHVAC;

import teltaria.vm.SlotAccessor;

public final class Acc_Thermostat_sp extends SlotAccessor
{
  public Acc_Thermostat_sp() {}
  public final float getFloat(Object block) { return ((Thermostat)block).sp; }
  public final void setFloat(Object block, float val) { ((Thermostat)block).sp = val; }
}
