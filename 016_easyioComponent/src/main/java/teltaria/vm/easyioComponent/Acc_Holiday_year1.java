/*
 * Reads Holiday year1 as unsigned 0–65535; setInt keeps only the low 16 bits, so 65536 stores 0.
 */
package teltaria.vm.easyioComponent;

import teltaria.vm.SlotAccessor;

public final class Acc_Holiday_year1 extends SlotAccessor
{
  public final int getInt(Object obj) { return ((Holiday)obj).year1 & 0xffff; }
  public final void setInt(Object obj, int val) { ((Holiday)obj).year1 = (short)val; }
}
