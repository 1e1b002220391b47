/*
 * Returns the wordSwapHex buffer reference of a byteSwapInt; no setter is defined.
 */
package teltaria.vm.easyioLimKit;

import teltaria.vm.SlotAccessor;

/**
 * easyioLimKit.byteSwapInt_wordSwapHex : buf
 */
public final class Acc_byteSwapInt_wordSwapHex extends SlotAccessor
{
  public final Object getBuf(Object o) { return ((byteSwapInt)o).wordSwapHex; }
}
