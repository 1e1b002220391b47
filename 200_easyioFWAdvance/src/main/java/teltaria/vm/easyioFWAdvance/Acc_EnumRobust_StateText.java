/*
 * Reads and writes EnumRobust's StateText as an int slot, casting self to EnumRobust each call.
 */
package teltaria.vm.easyioFWAdvance;

public final class Acc_EnumRobust_StateText extends teltaria.vm.SlotAccessor
{
  public final int getInt(Object self) { return ((EnumRobust)self).StateText; }
  public final void setInt(Object self, int val) { ((EnumRobust)self).StateText = val; }
}
