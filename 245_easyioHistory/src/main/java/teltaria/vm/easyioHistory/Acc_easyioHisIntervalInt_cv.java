/*
 * Gives the VM slot system typed read and write access to the int cv field of an
 * easyioHisIntervalInt.
 */
package teltaria.vm.easyioHistory;

import teltaria.vm.SlotAccessor;

public final class Acc_easyioHisIntervalInt_cv extends SlotAccessor {
  public final int getInt(Object co) { return ((easyioHisIntervalInt)co).cv; }
  public final void setInt(Object co, int v) { ((easyioHisIntervalInt)co).cv = v; }
}
