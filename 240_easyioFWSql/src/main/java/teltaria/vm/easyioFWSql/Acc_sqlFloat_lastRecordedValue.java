/*
 * Gets and sets sqlFloat.lastRecordedValue as a float, written exactly as passed.
 */
package teltaria.vm.easyioFWSql;

import teltaria.vm.SlotAccessor;

public final class Acc_sqlFloat_lastRecordedValue extends SlotAccessor {
  public float getFloat(Object obj) { return ((sqlFloat)obj).lastRecordedValue; }
  public void setFloat(Object obj, float val) { ((sqlFloat)obj).lastRecordedValue = val; }
}
