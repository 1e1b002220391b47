/*
 * Gets and sets the float outDewPoint field of a psychrometric object; the value is written
 * through unchanged, so callers can overwrite a stored result.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_psychrometric_outDewPoint extends SlotAccessor {

  public final float getFloat(Object obj)
  {
    return ((psychrometric)obj).outDewPoint;
  }

  public final void setFloat(Object obj, float val)
  {
    ((psychrometric)obj).outDewPoint = val;
  }
}
