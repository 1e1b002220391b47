/*
 * Reads Holiday month1 as unsigned 0–255; writing keeps only the low 8 bits, so 256 stores 0.
 */
package teltaria.vm.easyioComponent;

import teltaria.vm.SlotAccessor;

public final class Acc_Holiday_month1 extends SlotAccessor
{
  public final int getInt(Object obj) { return ((Holiday)obj).month1 & 0xff; }
  public final void setInt(Object obj, int val) { ((Holiday)obj).month1 = (byte)val; }
}
