/*
 * Reads and writes LastValue's BoolIn as a bool slot whose value is held as a byte.
 */
package teltaria.vm.easyioFWAdvance;

public final class Acc_LastValue_BoolIn extends teltaria.vm.SlotAccessor
{
  public final byte getBool(Object self) { return ((LastValue)self).BoolIn; }
  public final void setBool(Object self, byte val) { ((LastValue)self).BoolIn = val; }
}
