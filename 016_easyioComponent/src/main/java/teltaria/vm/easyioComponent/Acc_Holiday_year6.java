/*
 * Gives slot access to Holiday year6, unsigned 16-bit on read and truncated to a short on write.
 */
package teltaria.vm.easyioComponent;

import teltaria.vm.SlotAccessor;

public final class Acc_Holiday_year6 extends SlotAccessor
{
  public final int getInt(Object obj) { return ((Holiday)obj).year6 & 0xffff; }
  public final void setInt(Object obj, int val) { ((Holiday)obj).year6 = (short)val; }
}
