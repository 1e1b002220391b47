/*
 * Returns the P2PIntPoint.pointName buffer object itself; only a getter is defined, so the
 * reference is not replaced here.
 */
package teltaria.vm.easyioFTP2P;

import teltaria.vm.SlotAccessor;

/**
 * Acc_P2PIntPoint_pointName implements SlotAccessor for P2PIntPoint.pointName
 */
public final class Acc_P2PIntPoint_pointName extends SlotAccessor
{

  public final Object getBuf(Object obj) { return ((P2PIntPoint)obj).pointName; }
}
