/*
 * Reads and writes the float inHumidity field of a psychrometric object, after casting the untyped
 * argument to psychrometric.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_psychrometric_inHumidity extends SlotAccessor {

  public final float getFloat(Object obj)
  {
    return ((psychrometric)obj).inHumidity;
  }

  public final void setFloat(Object obj, float val)
  {
    ((psychrometric)obj).inHumidity = val;
  }
}
