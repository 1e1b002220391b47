/*
 * Reads and writes the out float of a round component; the cast rejects other objects.
 */
package teltaria.vm.easyioFWMath;

import teltaria.vm.SlotAccessor;

public final class Acc_round_out extends SlotAccessor {
  public final float getFloat(Object o) { return ((round)o).out; }
  public final void  setFloat(Object o, float v) { ((round)o).out = v; }
}
