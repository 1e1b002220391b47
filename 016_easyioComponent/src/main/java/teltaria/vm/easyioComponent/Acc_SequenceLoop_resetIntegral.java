/*
 * Invokes resetIntegral on the given SequenceLoop, taking no argument and returning nothing.
 */
package teltaria.vm.easyioComponent;

import teltaria.vm.SlotAccessor;

public final class Acc_SequenceLoop_resetIntegral extends SlotAccessor
{
  public final void invokeVoid(Object obj) { ((SequenceLoop)obj).resetIntegral(); }
}
