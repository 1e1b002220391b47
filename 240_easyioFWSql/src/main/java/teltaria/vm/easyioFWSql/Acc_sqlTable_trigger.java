/*
 * Slot accessor for the byte-valued trigger field of a sqlTable, passed through getBool and
 * setBool unchanged, with no conversion or range check.
 */
package teltaria.vm.easyioFWSql;

import teltaria.vm.SlotAccessor;

public final class Acc_sqlTable_trigger extends SlotAccessor {
  //////////////////////////////////////////////////////////////////////////
  // Assess Methods
  //////////////////////////////////////////////////////////////////////////
  public final byte getBool(Object o) {
    return ((sqlTable)o).trigger;
  }

  public final void setBool(Object o, byte v) {
    ((sqlTable)o).trigger = v;
  }
}
