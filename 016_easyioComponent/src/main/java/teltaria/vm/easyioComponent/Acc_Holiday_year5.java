/*
 * Reads and writes Holiday year5; a stored short of -1 reads back through the mask as 65535.
 */
package teltaria.vm.easyioComponent;

import teltaria.vm.SlotAccessor;

public final class Acc_Holiday_year5 extends SlotAccessor
{
  public final int getInt(Object obj) { return ((Holiday)obj).year5 & 0xffff; }
  public final void setInt(Object obj, int val) { ((Holiday)obj).year5 = (short)val; }
}
