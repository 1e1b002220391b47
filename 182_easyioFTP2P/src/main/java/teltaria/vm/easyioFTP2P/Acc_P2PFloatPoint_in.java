/*
 * Exposes P2PFloatPoint.in as a float slot, reading and writing the field directly on the object
 * cast to P2PFloatPoint.
 */
package teltaria.vm.easyioFTP2P;

import teltaria.vm.SlotAccessor;

/**
 * Acc_P2PFloatPoint_in implements SlotAccessor for P2PFloatPoint.in
 */
public final class Acc_P2PFloatPoint_in extends SlotAccessor
{

  public final float getFloat(Object obj) { return ((P2PFloatPoint)obj).in; }

  public final void setFloat(Object obj, float val) { (((P2PFloatPoint)obj).in) = val; }
}
