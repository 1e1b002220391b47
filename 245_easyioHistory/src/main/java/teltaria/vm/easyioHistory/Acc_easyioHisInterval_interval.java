/*
 * Gives the VM slot system typed read and write access to the int interval field of any
 * easyioHisInterval.
 */
package teltaria.vm.easyioHistory;

import teltaria.vm.SlotAccessor;

public final class Acc_easyioHisInterval_interval extends SlotAccessor {
  public final int getInt(Object co) { return ((easyioHisInterval)co).interval; }
  public final void setInt(Object co, int v) { ((easyioHisInterval)co).interval = v; }
}
