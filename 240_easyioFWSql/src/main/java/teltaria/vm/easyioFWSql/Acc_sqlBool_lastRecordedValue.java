/*
 * Gets and sets sqlBool.lastRecordedValue as a raw byte, so any byte value survives a write.
 */
package teltaria.vm.easyioFWSql;

import teltaria.vm.SlotAccessor;

public final class Acc_sqlBool_lastRecordedValue extends SlotAccessor {
  public byte getBool(Object obj) { return ((sqlBool)obj).lastRecordedValue; }
  public void setBool(Object obj, byte val) { ((sqlBool)obj).lastRecordedValue = val; }
}
