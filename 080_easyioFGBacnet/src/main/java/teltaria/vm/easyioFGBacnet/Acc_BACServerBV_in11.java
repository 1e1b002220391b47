/*
 * Casts to BACServerBV and reads or writes its byte-typed bool in11 exactly as passed.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACServerBV_in11 extends SlotAccessor {
  public final byte getBool(Object obj)          { return ((BACServerBV)obj).in11;  }
  public final void setBool(Object obj, byte v) { ((BACServerBV)obj).in11 = v; }
}
