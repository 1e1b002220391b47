/*
 * Reflective accessor for the int field stgUpDlyIn2: getInt and setInt cast obj to
 * kWRWStagingSecs, so any other object throws ClassCastException.
 */
package teltaria.vm.easyioFGPlntCtrl;

import teltaria.vm.SlotAccessor;

public final class Acc_kWRWStagingSecs_stgUpDlyIn2 extends SlotAccessor {

////////////////////////////////////////////////////////////////
// Int
////////////////////////////////////////////////////////////////

  public final int getInt(Object obj) { return ((kWRWStagingSecs)obj).stgUpDlyIn2; }

  public final void setInt(Object obj, int val) { ((kWRWStagingSecs)obj).stgUpDlyIn2 = val; }

}
