/*
 * Reads and writes the in float of a P2PFloatPoint, cast from Object.
 */
package teltaria.vm.easyioFGP2P;

import teltaria.vm.SlotAccessor;

public final class Acc_P2PFloatPoint_in extends SlotAccessor
{
  public final float getFloat(Object c) { return ((P2PFloatPoint)c).in; }  
  public final void setFloat(Object c, float val) { ((P2PFloatPoint)c).in = val; }

}
