/*
 * Gets and sets sqlRead.weekStartDay as an int; no check limits it to a day index.
 */
package teltaria.vm.easyioFWSql;

import teltaria.vm.SlotAccessor;

public final class Acc_sqlRead_weekStartDay extends SlotAccessor {
  public int getInt(Object obj) { return ((sqlRead)obj).weekStartDay; }
  public void setInt(Object obj, int val) { ((sqlRead)obj).weekStartDay = val; }
}
