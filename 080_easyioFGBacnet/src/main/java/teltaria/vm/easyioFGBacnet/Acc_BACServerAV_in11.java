/*
 * Gets and sets the float in11 of a BACServerAV by casting the object, with no range checks.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACServerAV_in11 extends SlotAccessor {
  public final float getFloat(Object obj)                   { return ((BACServerAV)obj).in11; }
  public final void  setFloat(Object obj, float v) { ((BACServerAV)obj).in11 = v; }
}
