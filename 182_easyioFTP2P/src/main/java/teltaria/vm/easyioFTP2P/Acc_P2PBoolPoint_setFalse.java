/*
 * Invokes P2PBoolPoint.setFalse on the cast object, which writes 0 to the in slot through setBool.
 */
package teltaria.vm.easyioFTP2P;

import teltaria.vm.SlotAccessor;

/**
 * Acc_P2PBoolPoint_setFalse implements SlotAccessor for P2PBoolPoint.setFalse
 */
public final class Acc_P2PBoolPoint_setFalse extends SlotAccessor
{

  public final void invokeVoid(Object obj)          { ((P2PBoolPoint)obj).setFalse(); }
}
