/*
 * Reflective accessor for the float field stgUpSpIn2: getFloat and setFloat cast obj to
 * kWRWStagingSecs, so other objects throw ClassCastException.
 */
package teltaria.vm.easyioFGPlntCtrl;

import teltaria.vm.SlotAccessor;

public final class Acc_kWRWStagingSecs_stgUpSpIn2 extends SlotAccessor {

////////////////////////////////////////////////////////////////
// Float
////////////////////////////////////////////////////////////////

  public final float getFloat(Object obj) { return ((kWRWStagingSecs)obj).stgUpSpIn2; }

  public final void setFloat(Object obj, float val) { ((kWRWStagingSecs)obj).stgUpSpIn2 = val; }

}
