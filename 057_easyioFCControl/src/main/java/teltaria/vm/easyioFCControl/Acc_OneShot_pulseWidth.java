/*
 * Reads or writes the pulseWidth float of a OneShot given as an Object.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

public final class Acc_OneShot_pulseWidth extends SlotAccessor
{
  public final float getFloat(Object o) { return ((OneShot)o).pulseWidth; }
  public final void  setFloat(Object o, float val) { ((OneShot)o).pulseWidth = val; }


}
