/*
 * Gets and sets the byte-valued boolean in field of the DigitalState passed as self.
 */
package teltaria.vm.easyioLib;

import teltaria.vm.SlotAccessor;

public final class Acc_DigitalState_in extends SlotAccessor
{
  public final byte getBool(Object self) { return ((DigitalState)self).in; }
  public final void  setBool(Object self, byte val) { ((DigitalState)self).in = val; }
}
