/*
 * Reads Holiday month4 unsigned via the 0xff mask; setInt drops every bit above the lowest eight.
 */
package teltaria.vm.easyioComponent;

import teltaria.vm.SlotAccessor;

public final class Acc_Holiday_month4 extends SlotAccessor
{
  public final int getInt(Object obj) { return ((Holiday)obj).month4 & 0xff; }
  public final void setInt(Object obj, int val) { ((Holiday)obj).month4 = (byte)val; }
}
