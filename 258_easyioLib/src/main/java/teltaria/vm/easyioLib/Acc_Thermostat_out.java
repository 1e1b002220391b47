/*
 * Gets and sets the byte-valued boolean out field of the Thermostat passed as self.
 */
package teltaria.vm.easyioLib;

import teltaria.vm.SlotAccessor;

public final class Acc_Thermostat_out extends SlotAccessor
{
  public final byte getBool(Object self) { return ((Thermostat)self).out; }
  public final void  setBool(Object self, byte val) { ((Thermostat)self).out = val; }
}
