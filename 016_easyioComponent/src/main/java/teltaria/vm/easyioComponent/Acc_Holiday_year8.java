/*
 * Wraps writes to Holiday year8 past 65535 and masks reads so they never come back negative.
 */
package teltaria.vm.easyioComponent;

import teltaria.vm.SlotAccessor;

public final class Acc_Holiday_year8 extends SlotAccessor
{
  public final int getInt(Object obj) { return ((Holiday)obj).year8 & 0xffff; }
  public final void setInt(Object obj, int val) { ((Holiday)obj).year8 = (short)val; }
}
