/*
 * Reads and writes P2PBoolPoint.in as a raw byte by direct field assignment, without calling the
 * point's setTrue or setFalse.
 */
package teltaria.vm.easyioFTP2P;

import teltaria.vm.SlotAccessor;

/**
 * Acc_P2PBoolPoint_in implements SlotAccessor for P2PBoolPoint.in
 */
public final class Acc_P2PBoolPoint_in extends SlotAccessor
{

  public final byte getBool(Object obj) { return ((P2PBoolPoint)obj).in; }

  public final void setBool(Object obj, byte val) { (((P2PBoolPoint)obj).in) = val; }
}
