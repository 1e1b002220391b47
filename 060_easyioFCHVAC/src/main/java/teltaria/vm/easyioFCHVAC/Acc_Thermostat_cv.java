/*
 * Reads and writes the float field cv of a Thermostat block, casting the untyped block argument to
 * Thermostat on each call.
 */
package teltaria.vm.easyioFCHVAC;

import teltaria.vm.SlotAccessor;

public final class Acc_Thermostat_cv extends SlotAccessor
{
  public Acc_Thermostat_cv() {}
  public final float getFloat(Object block) { return ((Thermostat)block).cv; }
  public final void setFloat(Object block, float val) { ((Thermostat)block).cv = val; }
}
