/*
 * Exposes P2PFloatPoint.out as a float slot, reading and writing the field directly on the object
 * cast to P2PFloatPoint.
 */
package teltaria.vm.easyioFTP2P;

import teltaria.vm.SlotAccessor;

/**
 * Acc_P2PFloatPoint_out implements SlotAccessor for P2PFloatPoint.out
 */
public final class Acc_P2PFloatPoint_out extends SlotAccessor
{

  public final float getFloat(Object obj) { return ((P2PFloatPoint)obj).out; }

  public final void setFloat(Object obj, float val) { (((P2PFloatPoint)obj).out) = val; }
}
