/*
 * Gets and sets EnumRobust's int in; a non-EnumRobust self throws ClassCastException.
 */
package teltaria.vm.easyioFWAdvance;

public final class Acc_EnumRobust_in extends teltaria.vm.SlotAccessor
{
  public final int getInt(Object self) { return ((EnumRobust)self).in; }
  public final void setInt(Object self, int val) { ((EnumRobust)self).in = val; }
}
