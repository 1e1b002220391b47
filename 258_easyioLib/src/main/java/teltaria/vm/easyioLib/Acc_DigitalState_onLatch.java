/*
 * Gets and sets the byte-valued boolean onLatch field of the DigitalState passed as self.
 */
package teltaria.vm.easyioLib;

import teltaria.vm.SlotAccessor;

public final class Acc_DigitalState_onLatch extends SlotAccessor
{
  public final byte getBool(Object self) { return ((DigitalState)self).onLatch; }
  public final void  setBool(Object self, byte val) { ((DigitalState)self).onLatch = val; }
}
