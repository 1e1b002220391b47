/*
 * Exposes HoldingRegWord's short in field as unsigned. Reads are masked to 0..65535, and writes
 * keep only the low 16 bits, so 70000 is stored as 4464.
 */
package teltaria.vm.easyioModbus;

import teltaria.vm.SlotAccessor;

public final class Acc_HoldingRegWord_in
  extends SlotAccessor
{
  public final int getInt(Object target)
  {
    return ((HoldingRegWord)target).in & 0xFFFF;
  }
  
  public final void setInt(Object target, int value)
  {
    ((HoldingRegWord)target).in = ((short)value);
  }
}
