/*
 * Exposes a PID object's offset_bias float as a slot that SlotAccessor callers can read and write.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_PID_offset extends SlotAccessor {
  /**
   * The unchecked cast throws ClassCastException when the argument is not a PID.
   */
  public final float getFloat(Object obj) { return ((PID) obj).offset_bias; }
  public final void setFloat(Object obj, float v) { ((PID) obj).offset_bias = v; }
}
