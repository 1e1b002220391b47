/*
 * Exposes the byte field calculateOn of a psychrometric object as an unsigned int: a stored -1
 * reads back as 255, and setting 300 keeps only its low byte, 44.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_psychrometric_calculateOn extends SlotAccessor {

  public final int getInt(Object obj)
  {
    return (int)((psychrometric)obj).calculateOn & 0xff;
  }

  public final void setInt(Object obj, int val)
  {
    ((psychrometric)obj).calculateOn = (byte)val;
  }
}
