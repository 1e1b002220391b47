/*
 * Lets slot code read and write SingleLoop's float unoccupiedHeatSetPoint field by casting the
 * target object to SingleLoop.
 */
package teltaria.vm.easyioComponent;

import teltaria.vm.SlotAccessor;

public final class Acc_SingleLoop_unoccupiedHeatSetPoint extends SlotAccessor
{
  final public float getFloat(Object target) { return ((SingleLoop)target).unoccupiedHeatSetPoint; }
  final public void  setFloat(Object target, float val) { ((SingleLoop)target).unoccupiedHeatSetPoint = val; }
}
