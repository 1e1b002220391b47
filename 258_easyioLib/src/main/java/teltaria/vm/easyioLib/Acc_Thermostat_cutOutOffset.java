/*
 * Gets and sets the float cutOutOffset field directly on the Thermostat object passed as self.
 */
package teltaria.vm.easyioLib;

import teltaria.vm.SlotAccessor;

public final class Acc_Thermostat_cutOutOffset extends SlotAccessor
{
  public final float getFloat(Object self) { return ((Thermostat)self).cutOutOffset; }
  public final void  setFloat(Object self, float val) { ((Thermostat)self).cutOutOffset = val; }
}
