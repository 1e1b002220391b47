/*
 * Slot accessor that reads and writes the int totalLimitOccupied field of a sqlite3Service; setInt
 * stores any value without checking it against other fields.
 */
package teltaria.vm.easyioFWSql;

import teltaria.vm.SlotAccessor;

public final class Acc_sqlite3Service_totalLimitOccupied extends SlotAccessor {
  //////////////////////////////////////////////////////////////////////////
  // Assess Methods
  //////////////////////////////////////////////////////////////////////////
  public final int getInt(Object o) {
    return ((sqlite3Service)o).totalLimitOccupied;
  }

  public final void setInt(Object o, int v) {
    ((sqlite3Service)o).totalLimitOccupied = v;
  }
}
