/*
 * Gets Holiday year3 masked with 0xffff; writing casts to short, dropping bits above the lowest
 * sixteen.
 */
package teltaria.vm.easyioComponent;

import teltaria.vm.SlotAccessor;

public final class Acc_Holiday_year3 extends SlotAccessor
{
  public final int getInt(Object obj) { return ((Holiday)obj).year3 & 0xffff; }
  public final void setInt(Object obj, int val) { ((Holiday)obj).year3 = (short)val; }
}
