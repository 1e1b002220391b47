/*
 * Casts the object to Bool and gets or sets its byte in field.
 */
package teltaria.vm.easyioFC20Regs;

import teltaria.vm.SlotAccessor;

public final class Acc_Bool_in extends SlotAccessor {
  public final byte getBool(Object obj) { return ((Bool)obj).in; }
  public final void setBool(Object obj, byte value) { ((Bool)obj).in = value; }
}
