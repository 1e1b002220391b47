/*
 * Gets and sets the byte-valued boolean offLatch field of the DigitalState passed as self.
 */
package teltaria.vm.easyioLib;

import teltaria.vm.SlotAccessor;

public final class Acc_DigitalState_offLatch extends SlotAccessor
{
  public final byte getBool(Object self) { return ((DigitalState)self).offLatch; }
  public final void  setBool(Object self, byte val) { ((DigitalState)self).offLatch = val; }
}
