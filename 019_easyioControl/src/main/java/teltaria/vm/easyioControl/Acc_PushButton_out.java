/*
 * Casts its argument to PushButton and reads or writes its byte-encoded bool field out.
 */
package teltaria.vm.easyioControl;

import teltaria.vm.SlotAccessor;

public final class Acc_PushButton_out extends SlotAccessor
{
  public byte getBool(Object x) { return ((PushButton)x).out; }
  public void setBool(Object x, byte v) { ((PushButton)x).out = v; }
}
