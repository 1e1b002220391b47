/*
 * Exposes SingleLoop's 16-bit scanTime as an unsigned int (0 to 65535); writes keep only the low
 * 16 bits, so 65536 becomes 0.
 */
package teltaria.vm.easyioComponent;

import teltaria.vm.SlotAccessor;

public final class Acc_SingleLoop_scanTime extends SlotAccessor
{
  final public int getInt(Object target) { return ((SingleLoop)target).scanTime & 0xffff; }
  final public void  setInt(Object target, int val) { ((SingleLoop)target).scanTime = (short)val; }
}
