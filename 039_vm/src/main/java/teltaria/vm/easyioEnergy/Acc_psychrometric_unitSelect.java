/*
 * Exposes the byte field unitSelect of a psychrometric object as an unsigned int: a stored -56
 * reads as 200, and setting 511 stores -1, which reads back as 255.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_psychrometric_unitSelect extends SlotAccessor {

  public final int getInt(Object obj)
  {
    return (int)((psychrometric)obj).unitSelect & 0xff;
  }

  public final void setInt(Object obj, int val)
  {
    ((psychrometric)obj).unitSelect = (byte)val;
  }
}
