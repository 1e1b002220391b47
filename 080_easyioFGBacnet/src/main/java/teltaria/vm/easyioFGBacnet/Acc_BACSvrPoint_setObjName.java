/*
 * Casts both arguments and calls BACSvrPoint.setObjName with the value as a Buf; a wrong type
 * throws ClassCastException.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;
import teltaria.vm.sys.Buf;

public final class Acc_BACSvrPoint_setObjName extends SlotAccessor {
  public final void invokeBuf(Object obj, Object v) { ((BACSvrPoint)obj).setObjName((Buf)v); }
}
