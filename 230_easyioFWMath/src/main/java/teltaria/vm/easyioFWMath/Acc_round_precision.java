/*
 * Gives int access to round.precision; reads mask the byte with 0xff, so a stored -1 reads as 255.
 */
package teltaria.vm.easyioFWMath;

import teltaria.vm.SlotAccessor;

public final class Acc_round_precision extends SlotAccessor {
  public final int getInt(Object o) { return ((round)o).precision & 0xff; }
  public final void  setInt(Object o, int v) { ((round)o).precision = (byte)v; }
}
