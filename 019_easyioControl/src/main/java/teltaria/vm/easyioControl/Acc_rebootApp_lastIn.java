/*
 * Casts its argument to rebootApp and reads or writes its byte-encoded bool field lastIn.
 */
package teltaria.vm.easyioControl;

import teltaria.vm.SlotAccessor;

public final class Acc_rebootApp_lastIn extends SlotAccessor
{
  public byte getBool(Object x) { return ((rebootApp)x).lastIn; }
  public void setBool(Object x, byte v) { ((rebootApp)x).lastIn = v; }
}
