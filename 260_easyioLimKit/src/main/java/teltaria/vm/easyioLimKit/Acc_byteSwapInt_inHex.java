/*
 * Returns the inHex buffer reference held by a byteSwapInt; no setter is defined.
 */
package teltaria.vm.easyioLimKit;

import teltaria.vm.SlotAccessor;

/**
 * easyioLimKit.byteSwapInt_inHex : buf
 */
public final class Acc_byteSwapInt_inHex extends SlotAccessor
{
  public final Object getBuf(Object o) { return ((byteSwapInt)o).inHex; }
}
