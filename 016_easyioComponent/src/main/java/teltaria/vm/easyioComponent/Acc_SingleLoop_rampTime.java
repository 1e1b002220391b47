/*
 * Exposes SingleLoop's 16-bit rampTime as an unsigned int, so a stored -1 reads as 65535 and
 * setting 70000 keeps 4464.
 */
package teltaria.vm.easyioComponent;

import teltaria.vm.SlotAccessor;

public final class Acc_SingleLoop_rampTime extends SlotAccessor
{
  final public int getInt(Object target) { return ((SingleLoop)target).rampTime & 0xffff; }
  final public void  setInt(Object target, int val) { ((SingleLoop)target).rampTime = (short)val; }
}
