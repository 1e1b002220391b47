/*
 * Reflective accessor for the long field stgUpTimeRemIn1: getLong and setLong cast obj to
 * kWRWStagingSecs, so other objects throw ClassCastException.
 */
package teltaria.vm.easyioFGPlntCtrl;

import teltaria.vm.SlotAccessor;

public final class Acc_kWRWStagingSecs_stgUpTimeRemIn1 extends SlotAccessor {

////////////////////////////////////////////////////////////////
// Long
////////////////////////////////////////////////////////////////

  public final long getLong(Object obj) { return ((kWRWStagingSecs)obj).stgUpTimeRemIn1; }

  public final void setLong(Object obj, long val) { ((kWRWStagingSecs)obj).stgUpTimeRemIn1 = val; }

}
