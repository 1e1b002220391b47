/*
 * Reflective accessor for the long field stgUpTimeRemSIn1: getLong and setLong cast obj to
 * kWRWStagingSecs, so other objects throw ClassCastException.
 */
package teltaria.vm.easyioFGPlntCtrl;

import teltaria.vm.SlotAccessor;

public final class Acc_kWRWStagingSecs_stgUpTimeRemSIn1 extends SlotAccessor {

////////////////////////////////////////////////////////////////
// Long
////////////////////////////////////////////////////////////////

  public final long getLong(Object obj) { return ((kWRWStagingSecs)obj).stgUpTimeRemSIn1; }

  public final void setLong(Object obj, long val) { ((kWRWStagingSecs)obj).stgUpTimeRemSIn1 = val; }

}
