/*
 * Reads and writes the out float of a P2PFloatPoint, cast from Object.
 */
package teltaria.vm.easyioFGP2P;

import teltaria.vm.SlotAccessor;

public final class Acc_P2PFloatPoint_out extends SlotAccessor
{
  public final float getFloat(Object c) { return ((P2PFloatPoint)c).out; }  
  public final void setFloat(Object c, float val) { ((P2PFloatPoint)c).out = val; }

}
