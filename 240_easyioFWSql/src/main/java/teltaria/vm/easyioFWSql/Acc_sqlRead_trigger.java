/*
 * Gets and sets sqlRead.trigger as a byte, written exactly as passed.
 */
package teltaria.vm.easyioFWSql;

import teltaria.vm.SlotAccessor;

public final class Acc_sqlRead_trigger extends SlotAccessor {
  public byte getBool(Object obj) { return ((sqlRead)obj).trigger; }
  public void setBool(Object obj, byte val) { ((sqlRead)obj).trigger = val; }
}
