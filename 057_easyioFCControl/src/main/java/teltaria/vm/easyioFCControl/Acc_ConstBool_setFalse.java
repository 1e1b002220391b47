/*
 * Sends a no-argument void invocation to ConstBool.setFalse on the cast object.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

public final class Acc_ConstBool_setFalse extends SlotAccessor
{
  public final void invokeVoid(Object obj) { ((ConstBool)obj).setFalse(); }
}
