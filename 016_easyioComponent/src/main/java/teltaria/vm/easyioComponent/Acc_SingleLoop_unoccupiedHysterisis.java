/*
 * Lets slot code read and write SingleLoop's float unoccupiedHysterisis field by casting the
 * target object to SingleLoop.
 */
package teltaria.vm.easyioComponent;

import teltaria.vm.SlotAccessor;

public final class Acc_SingleLoop_unoccupiedHysterisis extends SlotAccessor
{
  final public float getFloat(Object target) { return ((SingleLoop)target).unoccupiedHysterisis; }
  final public void  setFloat(Object target, float val) { ((SingleLoop)target).unoccupiedHysterisis = val; }
}
