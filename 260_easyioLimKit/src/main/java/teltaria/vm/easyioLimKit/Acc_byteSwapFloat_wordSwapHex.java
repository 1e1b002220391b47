/*
 * Returns the wordSwapHex buffer reference held by a byteSwapFloat; no setter is defined.
 */
package teltaria.vm.easyioLimKit;

import teltaria.vm.SlotAccessor;

/**
 * easyioLimKit.byteSwapFloat_wordSwapHex : buf
 */
public final class Acc_byteSwapFloat_wordSwapHex extends SlotAccessor
{
  public final Object getBuf(Object o) { return ((byteSwapFloat)o).wordSwapHex; }
}
