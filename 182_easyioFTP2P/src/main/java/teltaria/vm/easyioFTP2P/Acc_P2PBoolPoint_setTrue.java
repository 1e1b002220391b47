/*
 * Invokes P2PBoolPoint.setTrue on the cast object, which writes 1 to the in slot through setBool.
 */
package teltaria.vm.easyioFTP2P;

import teltaria.vm.SlotAccessor;

/**
 * Acc_P2PBoolPoint_setTrue implements SlotAccessor for P2PBoolPoint.setTrue
 */
public final class Acc_P2PBoolPoint_setTrue extends SlotAccessor
{

  public final void invokeVoid(Object obj)          { ((P2PBoolPoint)obj).setTrue(); }
}
