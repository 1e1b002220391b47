/*
 * Gets and sets the float outSatPress field of a psychrometric object; the value is written
 * through unchanged, so callers can overwrite a stored result.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_psychrometric_outSatPress extends SlotAccessor {

  public final float getFloat(Object obj)
  {
    return ((psychrometric)obj).outSatPress;
  }

  public final void setFloat(Object obj, float val)
  {
    ((psychrometric)obj).outSatPress = val;
  }
}
