/*
 * Casts its argument to restrtApp and reads or writes its byte-encoded bool field lastIn.
 */
package teltaria.vm.easyioControl;

import teltaria.vm.SlotAccessor;

public final class Acc_restrtApp_lastIn extends SlotAccessor
{
  public byte getBool(Object x) { return ((restrtApp)x).lastIn; }
  public void setBool(Object x, byte v) { ((restrtApp)x).lastIn = v; }
}
