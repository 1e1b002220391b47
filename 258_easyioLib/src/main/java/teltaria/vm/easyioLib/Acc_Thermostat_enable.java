/*
 * Gets and sets the byte-valued boolean enable field of the Thermostat passed as self.
 */
package teltaria.vm.easyioLib;

import teltaria.vm.SlotAccessor;

public final class Acc_Thermostat_enable extends SlotAccessor
{
  public final byte getBool(Object self) { return ((Thermostat)self).enable; }
  public final void  setBool(Object self, byte val) { ((Thermostat)self).enable = val; }
}
