/*
 * Masks the DigitalOutput onCounter with 0xffff so it reads as unsigned, and setInt truncates, so
 * 65536 becomes 0.
 */
package teltaria.vm.easyioFC20;

import teltaria.vm.SlotAccessor;

public final class Acc_DigitalOutput_onCounter extends SlotAccessor
{
  // 2-byte int
  public final int getInt(Object obj)         { return ((DigitalOutput)obj).onCounter & 0xffff; }
  public final void setInt (Object obj, int v) { ((DigitalOutput)obj).onCounter = (short)v; }

}
