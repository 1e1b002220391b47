/*
 * Exposes Drive's byte travelTime as an unsigned int from 0 to 255, and writes keep the low 8
 * bits, so a stored -56 reads as 200.
 */
package teltaria.vm.easyioComponent;

import teltaria.vm.SlotAccessor;

public final class Acc_Drive_travelTime extends SlotAccessor {
  public int getInt(Object target) {
    return ((Drive) target).travelTime & 0xff;
  }
  public void setInt(Object target, int value) {
    ((Drive) target).travelTime = (byte) value;
  }
}
