/*
 * Gets and sets the float setPoint field directly on the Thermostat passed as self.
 */
package teltaria.vm.easyioLib;

import teltaria.vm.SlotAccessor;

public final class Acc_Thermostat_setPoint extends SlotAccessor
{
  public final float getFloat(Object self) { return ((Thermostat)self).setPoint; }
  public final void  setFloat(Object self, float val) { ((Thermostat)self).setPoint = val; }
}
