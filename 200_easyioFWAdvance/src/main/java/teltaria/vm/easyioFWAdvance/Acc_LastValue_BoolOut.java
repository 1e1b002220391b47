/*
 * Gets and sets LastValue's byte BoolOut through getBool and setBool on a cast self.
 */
package teltaria.vm.easyioFWAdvance;

public final class Acc_LastValue_BoolOut extends teltaria.vm.SlotAccessor
{
  public final byte getBool(Object self) { return ((LastValue)self).BoolOut; }
  public final void setBool(Object self, byte val) { ((LastValue)self).BoolOut = val; }
}
