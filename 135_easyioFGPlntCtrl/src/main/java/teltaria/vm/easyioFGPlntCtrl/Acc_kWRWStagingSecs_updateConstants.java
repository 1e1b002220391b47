/*
 * Action accessor: invokeVoid casts obj to kWRWStagingSecs and calls its updateConstants, so other
 * objects throw ClassCastException.
 */
package teltaria.vm.easyioFGPlntCtrl;

import teltaria.vm.SlotAccessor;

public final class Acc_kWRWStagingSecs_updateConstants extends SlotAccessor {

////////////////////////////////////////////////////////////////
// Void
////////////////////////////////////////////////////////////////

  public final void invokeVoid(Object obj) { ((kWRWStagingSecs)obj).updateConstants(); }

}
