/*
 * Forwards the int argument of a slot invocation to P2PIntPoint.set on the object cast to that
 * type.
 */
package teltaria.vm.easyioFTP2P;

import teltaria.vm.SlotAccessor;

/**
 * Acc_P2PIntPoint_set implements SlotAccessor for P2PIntPoint.set
 */
public final class Acc_P2PIntPoint_set extends SlotAccessor
{

  public final void invokeInt(Object obj, int val) { ((P2PIntPoint)obj).set(val); }
}
