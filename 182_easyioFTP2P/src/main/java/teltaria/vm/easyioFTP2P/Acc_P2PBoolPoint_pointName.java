/*
 * Returns the P2PBoolPoint.pointName buffer object itself; only getBuf is defined, so the
 * reference cannot be replaced here.
 */
package teltaria.vm.easyioFTP2P;

import teltaria.vm.SlotAccessor;

/**
 * Acc_P2PBoolPoint_pointName implements SlotAccessor for P2PBoolPoint.pointName
 */
public final class Acc_P2PBoolPoint_pointName extends SlotAccessor
{

  public final Object getBuf(Object obj) { return ((P2PBoolPoint)obj).pointName; }
}
