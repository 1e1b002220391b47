/*
 * Gets Holiday month3 masked to 0–255; setInt casts to byte, so 300 is stored as 44.
 */
package teltaria.vm.easyioComponent;

import teltaria.vm.SlotAccessor;

public final class Acc_Holiday_month3 extends SlotAccessor
{
  public final int getInt(Object obj) { return ((Holiday)obj).month3 & 0xff; }
  public final void setInt(Object obj, int val) { ((Holiday)obj).month3 = (byte)val; }
}
