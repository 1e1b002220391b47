/*
 * Lets slot code call resetIntegral on the target after casting it to SingleLoop.
 */
package teltaria.vm.easyioComponent;

import teltaria.vm.SlotAccessor;

public final class Acc_SingleLoop_resetIntegral extends SlotAccessor
{
  final public void invokeVoid(Object target) { ((SingleLoop)target).resetIntegral(); }
}
