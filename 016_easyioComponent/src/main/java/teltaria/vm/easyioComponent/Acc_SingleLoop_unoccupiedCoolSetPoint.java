/*
 * Lets slot code read and write SingleLoop's float unoccupiedCoolSetPoint field by casting the
 * target object to SingleLoop.
 */
package teltaria.vm.easyioComponent;

import teltaria.vm.SlotAccessor;

public final class Acc_SingleLoop_unoccupiedCoolSetPoint extends SlotAccessor
{
  final public float getFloat(Object target) { return ((SingleLoop)target).unoccupiedCoolSetPoint; }
  final public void  setFloat(Object target, float val) { ((SingleLoop)target).unoccupiedCoolSetPoint = val; }
}
