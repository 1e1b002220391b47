/*
 * Casts its argument to PushButton and reads or writes its byte-encoded bool field in.
 */
package teltaria.vm.easyioControl;

import teltaria.vm.SlotAccessor;

public final class Acc_PushButton_in extends SlotAccessor
{
  public byte getBool(Object x) { return ((PushButton)x).in; }
  public void setBool(Object x, byte v) { ((PushButton)x).in = v; }
}
