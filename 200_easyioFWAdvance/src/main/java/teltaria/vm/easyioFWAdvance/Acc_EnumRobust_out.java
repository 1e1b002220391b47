/*
 * Exposes EnumRobust's int out, storing the value passed without any range check.
 */
package teltaria.vm.easyioFWAdvance;

public final class Acc_EnumRobust_out extends teltaria.vm.SlotAccessor
{
  public final int getInt(Object self) { return ((EnumRobust)self).out; }
  public final void setInt(Object self, int val) { ((EnumRobust)self).out = val; }
}
