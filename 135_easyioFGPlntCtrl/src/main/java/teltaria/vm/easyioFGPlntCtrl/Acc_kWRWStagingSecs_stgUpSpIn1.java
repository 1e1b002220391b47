/*
 * Reflective accessor for the float field stgUpSpIn1: getFloat and setFloat cast obj to
 * kWRWStagingSecs, so other objects throw ClassCastException.
 */
package teltaria.vm.easyioFGPlntCtrl;

import teltaria.vm.SlotAccessor;

public final class Acc_kWRWStagingSecs_stgUpSpIn1 extends SlotAccessor {

////////////////////////////////////////////////////////////////
// Float
////////////////////////////////////////////////////////////////

  public final float getFloat(Object obj) { return ((kWRWStagingSecs)obj).stgUpSpIn1; }

  public final void setFloat(Object obj, float val) { ((kWRWStagingSecs)obj).stgUpSpIn1 = val; }

}
