/*
 * Casts its argument to restrtApp and reads or writes its byte-encoded bool field in.
 */
package teltaria.vm.easyioControl;

import teltaria.vm.SlotAccessor;

public final class Acc_restrtApp_in extends SlotAccessor
{
  public byte getBool(Object x) { return ((restrtApp)x).in; }
  public void setBool(Object x, byte v) { ((restrtApp)x).in = v; }
}
