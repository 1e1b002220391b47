/*
 * Exposes InputRegWord's short in field as unsigned. Reads are masked to 0..65535, and writes keep
 * the low 16 bits, so 70000 becomes 4464.
 */
package teltaria.vm.easyioModbus;

import teltaria.vm.SlotAccessor;

public final class Acc_InputRegWord_in
  extends SlotAccessor
{
  public final int getInt(Object target)
  {
    return ((InputRegWord)target).in & 0xFFFF;
  }
  
  public final void setInt(Object target, int value)
  {
    ((InputRegWord)target).in = ((short)value);
  }
}
