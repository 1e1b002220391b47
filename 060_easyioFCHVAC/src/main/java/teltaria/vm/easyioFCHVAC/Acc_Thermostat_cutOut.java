/*
 * Reads and writes the float field cutOut of a Thermostat block, casting the untyped block
 * argument to Thermostat on each call of either method.
 */
package teltaria.vm.easyioFCHVAC;

import teltaria.vm.SlotAccessor;

public final class Acc_Thermostat_cutOut extends SlotAccessor
{
  public Acc_Thermostat_cutOut() {}
  public final float getFloat(Object block) { return ((Thermostat)block).cutOut; }
  public final void setFloat(Object block, float val) { ((Thermostat)block).cutOut = val; }
}
