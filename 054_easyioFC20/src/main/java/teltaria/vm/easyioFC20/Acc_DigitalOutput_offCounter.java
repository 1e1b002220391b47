/*
 * Masks the DigitalOutput offCounter with 0xffff so it reads as unsigned, and a stored 40000 comes
 * back as 40000, not -25536.
 */
package teltaria.vm.easyioFC20;

import teltaria.vm.SlotAccessor;

public final class Acc_DigitalOutput_offCounter extends SlotAccessor
{
  // 2-byte int
  public final int getInt(Object obj)         { return ((DigitalOutput)obj).offCounter & 0xffff; }
  public final void setInt (Object obj, int v) { ((DigitalOutput)obj).offCounter = (short)v; }

}
