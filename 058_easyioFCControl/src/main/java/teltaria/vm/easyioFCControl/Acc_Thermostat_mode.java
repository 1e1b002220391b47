/*
 * Exposes Thermostat's mode byte to the slot system as a boolean slot, read and written unchanged.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

public final class Acc_Thermostat_mode extends SlotAccessor
{
  public final byte getBool(Object target) { return ((Thermostat)target).mode; } 
  public final void  setBool(Object target, byte value) { ((Thermostat)target).mode = value; }
}
