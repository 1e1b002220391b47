/*
 * Gets and sets the int offCounter field directly on the DigitalState passed as self.
 */
package teltaria.vm.easyioLib;

import teltaria.vm.SlotAccessor;

public final class Acc_DigitalState_offCounter extends SlotAccessor
{
  public final int getInt(Object self) { return ((DigitalState)self).offCounter; }
  public final void  setInt(Object self, int val) { ((DigitalState)self).offCounter = val; }
}
