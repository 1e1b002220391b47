/*
 * Gets and sets sqlRead.interval as an int; zero or negative values are not rejected.
 */
package teltaria.vm.easyioFWSql;

import teltaria.vm.SlotAccessor;

public final class Acc_sqlRead_interval extends SlotAccessor {
  public int getInt(Object obj) { return ((sqlRead)obj).interval; }
  public void setInt(Object obj, int val) { ((sqlRead)obj).interval = val; }
}
