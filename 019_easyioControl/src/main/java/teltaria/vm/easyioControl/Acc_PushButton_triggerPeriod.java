/*
 * Casts its argument to PushButton and reads or writes its int field triggerPeriod for the VM.
 */
package teltaria.vm.easyioControl;

import teltaria.vm.SlotAccessor;

public final class Acc_PushButton_triggerPeriod extends SlotAccessor
{
  public int getInt(Object x) { return ((PushButton)x).triggerPeriod; }
  public void setInt(Object x, int v) { ((PushButton)x).triggerPeriod = v; }
}
