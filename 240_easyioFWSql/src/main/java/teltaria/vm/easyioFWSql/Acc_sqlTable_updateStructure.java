/*
 * Slot accessor whose invokeVoid casts the given object to sqlTable and calls its updateStructure
 * method; a non-sqlTable argument throws ClassCastException.
 */
package teltaria.vm.easyioFWSql;

import teltaria.vm.SlotAccessor;

public final class Acc_sqlTable_updateStructure extends SlotAccessor {
  //////////////////////////////////////////////////////////////////////////
  // Invoke Methods
  //////////////////////////////////////////////////////////////////////////
  public final void invokeVoid(Object o) {
    ((sqlTable)o).updateStructure();
  }
}
