/*
 * Exposes Holiday year2 as unsigned; 40000 is stored as short -25536 and reads back as 40000.
 */
package teltaria.vm.easyioComponent;

import teltaria.vm.SlotAccessor;

public final class Acc_Holiday_year2 extends SlotAccessor
{
  public final int getInt(Object obj) { return ((Holiday)obj).year2 & 0xffff; }
  public final void setInt(Object obj, int val) { ((Holiday)obj).year2 = (short)val; }
}
