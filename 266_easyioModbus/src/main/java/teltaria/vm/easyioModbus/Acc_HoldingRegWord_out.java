/*
 * Exposes HoldingRegWord's short out field as unsigned. A stored -1 reads back as 65535, and
 * writes keep only the low 16 bits.
 */
package teltaria.vm.easyioModbus;

import teltaria.vm.SlotAccessor;

public final class Acc_HoldingRegWord_out
  extends SlotAccessor
{
  public final int getInt(Object target)
  {
    return ((HoldingRegWord)target).out & 0xFFFF;
  }
  
  public final void setInt(Object target, int value)
  {
    ((HoldingRegWord)target).out = ((short)value);
  }
}
