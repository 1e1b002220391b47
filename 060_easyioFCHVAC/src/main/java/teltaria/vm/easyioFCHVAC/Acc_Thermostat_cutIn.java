/*
 * Reads and writes the float field cutIn of a Thermostat block, casting the untyped block argument
 * to Thermostat on each call.
 */
package teltaria.vm.easyioFCHVAC;

import teltaria.vm.SlotAccessor;

public final class Acc_Thermostat_cutIn extends SlotAccessor
{
  public Acc_Thermostat_cutIn() {}
  public final float getFloat(Object block) { return ((Thermostat)block).cutIn; }
  public final void setFloat(Object block, float val) { ((Thermostat)block).cutIn = val; }
}
