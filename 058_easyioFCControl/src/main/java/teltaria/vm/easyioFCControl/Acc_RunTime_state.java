/*
 * Exposes RunTime's state byte to the slot system as a boolean slot, read and written unchanged.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

public final class Acc_RunTime_state extends SlotAccessor
{
  public final byte getBool(Object target) { return ((RunTime)target).state; } 
  public final void  setBool(Object target, byte value) { ((RunTime)target).state = value; }
}
