/*
 * Reads Holiday year7 as 0–65535 and writes an int narrowed to 16 bits, so 70000 becomes 4464.
 */
package teltaria.vm.easyioComponent;

import teltaria.vm.SlotAccessor;

public final class Acc_Holiday_year7 extends SlotAccessor
{
  public final int getInt(Object obj) { return ((Holiday)obj).year7 & 0xffff; }
  public final void setInt(Object obj, int val) { ((Holiday)obj).year7 = (short)val; }
}
