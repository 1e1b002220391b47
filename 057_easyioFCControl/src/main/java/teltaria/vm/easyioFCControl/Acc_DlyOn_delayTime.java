/*
 * Gets and sets the float delayTime field of a DlyOn object, and the setter stores any value as
 * given.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

public final class Acc_DlyOn_delayTime extends SlotAccessor
{
  public final float getFloat(Object obj) { return ((DlyOn)obj).delayTime; }
  public final void setFloat(Object obj, float val) { ((DlyOn)obj).delayTime = val; }
}
