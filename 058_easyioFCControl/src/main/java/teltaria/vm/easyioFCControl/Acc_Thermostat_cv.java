/*
 * Exposes Thermostat's cv float to the slot system by casting the target and reading or writing
 * the field.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

public final class Acc_Thermostat_cv extends SlotAccessor
{
  public final float getFloat(Object target) { return ((Thermostat)target).cv; } 
  public final void  setFloat(Object target, float value) { ((Thermostat)target).cv = value; }
}
