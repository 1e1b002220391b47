/*
 * Gets and sets a persistentPoint's byte enable field, casting the passed object to
 * persistentPoint.
 */
package teltaria.vm.easyioFGPersistent;

import teltaria.vm.SlotAccessor;

public final class Acc_persistentPoint_enable extends SlotAccessor {
  public final byte getBool(Object obj) { return ((persistentPoint)obj).enable; }
  public final void setBool(Object obj, byte val) { ((persistentPoint)obj).enable = val; }
}
