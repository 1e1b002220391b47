/*
 * Forwards a boolean slot invocation to SerialTest.setEnable by casting the target object.
 */
package teltaria.vm.easyioFGSerial;

import teltaria.vm.SlotAccessor;

public final class Acc_SerialTest_setEnable extends SlotAccessor
{
  public final void invokeBool(Object obj,byte arg0) { ((SerialTest)obj).setEnable(arg0); }
}
