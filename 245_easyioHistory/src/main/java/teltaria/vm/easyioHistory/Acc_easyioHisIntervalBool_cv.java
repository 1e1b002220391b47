/*
 * Gives the VM slot system typed read and write access to the byte cv field of an
 * easyioHisIntervalBool.
 */
package teltaria.vm.easyioHistory;

import teltaria.vm.SlotAccessor;

public final class Acc_easyioHisIntervalBool_cv extends SlotAccessor {
  public final byte getBool(Object co) { return ((easyioHisIntervalBool)co).cv; }
  public final void setBool(Object co, byte v) { ((easyioHisIntervalBool)co).cv = v; }
}
