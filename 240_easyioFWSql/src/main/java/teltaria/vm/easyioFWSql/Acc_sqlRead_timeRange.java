/*
 * Gets and sets sqlRead.timeRange as an int, stored without range checks.
 */
package teltaria.vm.easyioFWSql;

import teltaria.vm.SlotAccessor;

public final class Acc_sqlRead_timeRange extends SlotAccessor {
  public int getInt(Object obj) { return ((sqlRead)obj).timeRange; }
  public void setInt(Object obj, int val) { ((sqlRead)obj).timeRange = val; }
}
