/*
 * Reads and writes LastValue's int IntIn by casting self to LastValue.
 */
package teltaria.vm.easyioFWAdvance;

public final class Acc_LastValue_IntIn extends teltaria.vm.SlotAccessor
{
  public final int getInt(Object self) { return ((LastValue)self).IntIn; }
  public final void setInt(Object self, int val) { ((LastValue)self).IntIn = val; }
}
