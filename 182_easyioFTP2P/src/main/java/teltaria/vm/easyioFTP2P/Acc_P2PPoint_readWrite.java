/*
 * Exposes P2PPoint.readWrite as a bool slot; P2PBoolPoint copies in to P2p only while this byte is
 * nonzero.
 */
package teltaria.vm.easyioFTP2P;

import teltaria.vm.SlotAccessor;

/**
 * Acc_P2PPoint_readWrite implements SlotAccessor for P2PPoint.readWrite
 */
public final class Acc_P2PPoint_readWrite extends SlotAccessor
{

  public final byte getBool(Object obj) { return ((P2PPoint)obj).readWrite; }

  public final void setBool(Object obj, byte val) { (((P2PPoint)obj).readWrite) = val; }
}
