/*
 * Reads and writes the in float of a round component; the cast rejects other objects.
 */
package teltaria.vm.easyioFWMath;

import teltaria.vm.SlotAccessor;

public final class Acc_round_in extends SlotAccessor {
  public final float getFloat(Object o) { return ((round)o).in; }
  public final void  setFloat(Object o, float v) { ((round)o).in = v; }
}
