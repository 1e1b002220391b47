/*
 * Gets and sets the int onCounter field directly on the DigitalState passed as self.
 */
package teltaria.vm.easyioLib;

import teltaria.vm.SlotAccessor;

public final class Acc_DigitalState_onCounter extends SlotAccessor
{
  public final int getInt(Object self) { return ((DigitalState)self).onCounter; }
  public final void  setInt(Object self, int val) { ((DigitalState)self).onCounter = val; }
}
