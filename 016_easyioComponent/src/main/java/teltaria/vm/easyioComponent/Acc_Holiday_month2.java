/*
 * Exposes Holiday month2 as an unsigned int; a stored byte of -1 reads back as 255.
 */
package teltaria.vm.easyioComponent;

import teltaria.vm.SlotAccessor;

public final class Acc_Holiday_month2 extends SlotAccessor
{
  public final int getInt(Object obj) { return ((Holiday)obj).month2 & 0xff; }
  public final void setInt(Object obj, int val) { ((Holiday)obj).month2 = (byte)val; }
}
