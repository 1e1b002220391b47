/*
 * Exposes the wordByteSwapHex buffer of a byteSwapFloat for reading only; no setter exists.
 */
package teltaria.vm.easyioLimKit;

import teltaria.vm.SlotAccessor;

/**
 * easyioLimKit.byteSwapFloat_wordByteSwapHex : buf
 */
public final class Acc_byteSwapFloat_wordByteSwapHex extends SlotAccessor
{
  public final Object getBuf(Object o) { return ((byteSwapFloat)o).wordByteSwapHex; }
}
