/*
 * Gets and sets the float delayTime field of a DlyOff object, and the setter stores any value as
 * given.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

public final class Acc_DlyOff_delayTime extends SlotAccessor
{
  public final float getFloat(Object obj) { return ((DlyOff)obj).delayTime; }
  public final void setFloat(Object obj, float val) { ((DlyOff)obj).delayTime = val; }
}
