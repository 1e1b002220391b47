/*
 * Reads and writes AnalogOutput.in11 as a float slot, passing values straight through without any
 * check.
 */
package teltaria.vm.easyio30p;

import teltaria.vm.SlotAccessor;

/**
 * Accessor for {@code AnalogOutput.in11} slot
 */
public final class Acc_AnalogOutput_in11 extends SlotAccessor {
  public final float getFloat(Object o) {
    return ((AnalogOutput)o).in11;
  }

  public final void setFloat(Object o, float val) {
    ((AnalogOutput)o).in11 = val;
  }
}
