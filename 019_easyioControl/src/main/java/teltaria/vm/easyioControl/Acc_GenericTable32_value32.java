/*
 * Casts its argument to GenericTable32 and reads or writes that object's float field value32 for
 * the VM.
 */
package teltaria.vm.easyioControl;

import teltaria.vm.SlotAccessor;

public final class Acc_GenericTable32_value32 extends SlotAccessor
{
  public float getFloat(Object x) { return ((GenericTable32)x).value32; }
  public void setFloat(Object x, float v) { ((GenericTable32)x).value32 = v; }
}
