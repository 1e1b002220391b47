/*
 * Gets and sets the float cutInOffset field directly on the Thermostat passed as self.
 */
package teltaria.vm.easyioLib;

import teltaria.vm.SlotAccessor;

public final class Acc_Thermostat_cutInOffset extends SlotAccessor
{
  public final float getFloat(Object self) { return ((Thermostat)self).cutInOffset; }
  public final void  setFloat(Object self, float val) { ((Thermostat)self).cutInOffset = val; }
}
