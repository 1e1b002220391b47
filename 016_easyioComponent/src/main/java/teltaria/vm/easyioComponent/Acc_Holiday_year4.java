/*
 * Maps Holiday year4 between its short field and an unsigned int in the range 0 to 65535.
 */
package teltaria.vm.easyioComponent;

import teltaria.vm.SlotAccessor;

public final class Acc_Holiday_year4 extends SlotAccessor
{
  public final int getInt(Object obj) { return ((Holiday)obj).year4 & 0xffff; }
  public final void setInt(Object obj, int val) { ((Holiday)obj).year4 = (short)val; }
}
