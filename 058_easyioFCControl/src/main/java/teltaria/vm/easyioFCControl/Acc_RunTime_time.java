/*
 * Exposes RunTime's time int to the slot system by casting the target and reading or writing the
 * field.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

public final class Acc_RunTime_time extends SlotAccessor
{
  public final int getInt(Object target) { return ((RunTime)target).time; } 
  public final void  setInt(Object target, int value) { ((RunTime)target).time = value; }
}
