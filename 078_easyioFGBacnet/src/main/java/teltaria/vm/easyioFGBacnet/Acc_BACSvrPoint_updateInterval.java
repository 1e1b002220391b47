/*
 * Gets and sets updateInterval, an int on BACSvrPoint; values are stored unchanged, with no range
 * enforced here.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACSvrPoint_updateInterval extends SlotAccessor {
  public final int getInt(Object obj) { return ((BACSvrPoint)obj).updateInterval; }
  public final void setInt(Object obj, int val) { ((BACSvrPoint)obj).updateInterval = val; }
}
