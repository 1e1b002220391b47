/*
 * Gives the VM slot system typed read and write access to the float cv field of an
 * easyioHisIntervalFloat.
 */
package teltaria.vm.easyioHistory;

import teltaria.vm.SlotAccessor;

public final class Acc_easyioHisIntervalFloat_cv extends SlotAccessor {
  public final float getFloat(Object co) { return ((easyioHisIntervalFloat)co).cv; }
  public final void setFloat(Object co, float v) { ((easyioHisIntervalFloat)co).cv = v; }
}
