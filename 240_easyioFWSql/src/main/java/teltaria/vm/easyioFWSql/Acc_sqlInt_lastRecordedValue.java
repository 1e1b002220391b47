/*
 * Gets and sets sqlInt.lastRecordedValue as a full int, with no masking unlike the byte-backed
 * slots.
 */
package teltaria.vm.easyioFWSql;

import teltaria.vm.SlotAccessor;

public final class Acc_sqlInt_lastRecordedValue extends SlotAccessor {
  public int getInt(Object obj) { return ((sqlInt)obj).lastRecordedValue; }
  public void setInt(Object obj, int val) { ((sqlInt)obj).lastRecordedValue = val; }
}
