/*
 * Exposes P2PPoint.enable as a bool slot, reading and writing the raw byte directly on the object
 * cast to P2PPoint.
 */
package teltaria.vm.easyioFTP2P;

import teltaria.vm.SlotAccessor;

/**
 * Acc_P2PPoint_enable implements SlotAccessor for P2PPoint.enable
 */
public final class Acc_P2PPoint_enable extends SlotAccessor
{

  public final byte getBool(Object obj) { return ((P2PPoint)obj).enable; }

  public final void setBool(Object obj, byte val) { (((P2PPoint)obj).enable) = val; }
}
