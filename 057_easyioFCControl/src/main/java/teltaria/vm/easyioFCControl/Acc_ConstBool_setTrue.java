/*
 * Sends a no-argument void invocation to ConstBool.setTrue on the cast object.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

public final class Acc_ConstBool_setTrue extends SlotAccessor
{
  public final void invokeVoid(Object obj) { ((ConstBool)obj).setTrue(); }
}
