/*
 * Exposes LastValue's int IntOut as an int slot, passing values through unchanged.
 */
package teltaria.vm.easyioFWAdvance;

public final class Acc_LastValue_IntOut extends teltaria.vm.SlotAccessor
{
  public final int getInt(Object self) { return ((LastValue)self).IntOut; }
  public final void setInt(Object self, int val) { ((LastValue)self).IntOut = val; }
}
