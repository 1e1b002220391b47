/*
 * Reads alarmDelay as unsigned by masking the short with 0xffff, and setting 70000 keeps the low
 * 16 bits, giving 4464.
 */
package teltaria.vm.easyioFC20;

import teltaria.vm.SlotAccessor;

public final class Acc_UniversalInput_alarmDelay extends SlotAccessor
{
  public final int getInt(Object obj)         { return ((UniversalInput)obj).alarmDelay & 0xffff; }
  public final void setInt(Object obj, int v) { ((UniversalInput)obj).alarmDelay = (short)v; }
}
