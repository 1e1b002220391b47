/*
 * Forwards the float argument of a slot invocation to P2PFloatPoint.set on the object cast to that
 * type.
 */
package teltaria.vm.easyioFTP2P;

import teltaria.vm.SlotAccessor;

/**
 * Acc_P2PFloatPoint_set implements SlotAccessor for P2PFloatPoint.set
 */
public final class Acc_P2PFloatPoint_set extends SlotAccessor
{

  public final void invokeFloat(Object obj, float val) { ((P2PFloatPoint)obj).set(val); }
}
