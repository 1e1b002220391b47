/*
 * Slot accessor that reads and writes the int weekStartDay field of a sqlTable; setInt stores any
 * value without checking its range.
 */
package teltaria.vm.easyioFWSql;

import teltaria.vm.SlotAccessor;

public final class Acc_sqlTable_weekStartDay extends SlotAccessor {
  //////////////////////////////////////////////////////////////////////////
  // Assess Methods
  //////////////////////////////////////////////////////////////////////////
  public final int getInt(Object o) {
    return ((sqlTable)o).weekStartDay;
  }

  public final void setInt(Object o, int v) {
    ((sqlTable)o).weekStartDay = v;
  }
}
