/*
 * Reads and writes P2PBoolPoint.out as a raw byte by direct field access on the object cast to
 * P2PBoolPoint.
 */
package teltaria.vm.easyioFTP2P;

import teltaria.vm.SlotAccessor;

/**
 * Acc_P2PBoolPoint_out implements SlotAccessor for P2PBoolPoint.out
 */
public final class Acc_P2PBoolPoint_out extends SlotAccessor
{

  public final byte getBool(Object obj) { return ((P2PBoolPoint)obj).out; }

  public final void setBool(Object obj, byte val) { (((P2PBoolPoint)obj).out) = val; }
}
