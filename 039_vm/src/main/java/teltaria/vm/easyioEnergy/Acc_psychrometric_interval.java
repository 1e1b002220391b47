/*
 * Gets and sets the int interval field of a psychrometric object; the value is stored as given,
 * with no bounds check.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_psychrometric_interval extends SlotAccessor {

  public final int getInt(Object obj)
  {
    return ((psychrometric)obj).interval;
  }

  public final void setInt(Object obj, int val)
  {
    ((psychrometric)obj).interval = val;
  }
}
