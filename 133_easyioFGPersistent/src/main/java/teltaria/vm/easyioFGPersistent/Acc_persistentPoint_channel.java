/*
 * Gets and sets a persistentPoint's int channel field, casting the passed object to
 * persistentPoint.
 */
package teltaria.vm.easyioFGPersistent;

import teltaria.vm.SlotAccessor;

public final class Acc_persistentPoint_channel extends SlotAccessor {
  public final int getInt(Object obj) { return ((persistentPoint)obj).channel; }
  public final void setInt(Object obj, int val) { ((persistentPoint)obj).channel = val; }
}
