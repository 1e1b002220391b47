/*
 * Gets and sets the float field in11 directly on the target, which must be an AnalogOutput.
 */
package teltaria.vm.easyioFC20;

import teltaria.vm.SlotAccessor;

public final class Acc_AnalogOutput_in11 extends SlotAccessor 
{
  public final float getFloat(Object obj) { return ((AnalogOutput)obj).in11; }
  public final void setFloat(Object obj, float val) { ((AnalogOutput)obj).in11 = val; }
}
