/*
 * Reads Holiday month8 as 0–255 and writes an int narrowed to its low byte, so 257 becomes 1.
 */
package teltaria.vm.easyioComponent;

import teltaria.vm.SlotAccessor;

public final class Acc_Holiday_month8 extends SlotAccessor
{
  public final int getInt(Object obj) { return ((Holiday)obj).month8 & 0xff; }
  public final void setInt(Object obj, int val) { ((Holiday)obj).month8 = (byte)val; }
}
