/*
 * Masks minOnTime with 0xffff so it reads as unsigned, and setting 70000 keeps the low 16 bits,
 * giving 4464.
 */
package teltaria.vm.easyioFC20;

import teltaria.vm.SlotAccessor;

public final class Acc_DigitalOutput_minOnTime extends SlotAccessor
{
// 2-byte int
  public final int getInt(Object obj)         { return ((DigitalOutput)obj).minOnTime & 0xffff; }
  public final void setInt (Object obj, int v) { ((DigitalOutput)obj).minOnTime = (short)v; }

}
