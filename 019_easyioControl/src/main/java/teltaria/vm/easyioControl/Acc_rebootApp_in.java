/*
 * Casts its argument to rebootApp and reads or writes its byte-encoded bool field in.
 */
package teltaria.vm.easyioControl;

import teltaria.vm.SlotAccessor;

public final class Acc_rebootApp_in extends SlotAccessor
{
  public byte getBool(Object x) { return ((rebootApp)x).in; }
  public void setBool(Object x, byte v) { ((rebootApp)x).in = v; }
}
