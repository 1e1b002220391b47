/*
 * Gets and sets maxMsvExp, an int on BACServerNetwork; a wrong object type throws
 * ClassCastException at the cast.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACServerNetwork_maxMsvExp extends SlotAccessor {
  public final int getInt(Object obj) { return ((BACServerNetwork)obj).maxMsvExp; }
  public final void setInt(Object obj, int val) { ((BACServerNetwork)obj).maxMsvExp = val; }
}
