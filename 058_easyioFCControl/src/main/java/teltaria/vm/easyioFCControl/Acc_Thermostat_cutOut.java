/*
 * Exposes Thermostat's cutOut float to the slot system by casting the target and reading or
 * writing the field directly.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

public final class Acc_Thermostat_cutOut extends SlotAccessor
{
  public final float getFloat(Object target) { return ((Thermostat)target).cutOut; } 
  public final void  setFloat(Object target, float value) { ((Thermostat)target).cutOut = value; }
}
