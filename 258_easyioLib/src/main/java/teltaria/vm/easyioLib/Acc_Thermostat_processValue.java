/*
 * Gets and sets the float processValue field directly on the Thermostat object passed as self.
 */
package teltaria.vm.easyioLib;

import teltaria.vm.SlotAccessor;

public final class Acc_Thermostat_processValue extends SlotAccessor
{
  public final float getFloat(Object self) { return ((Thermostat)self).processValue; }
  public final void  setFloat(Object self, float val) { ((Thermostat)self).processValue = val; }
}
