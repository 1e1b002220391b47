/*
 * Exposes a persistentPoint's status field as a buffer object, read only.
 */
package teltaria.vm.easyioFGPersistent;

import teltaria.vm.SlotAccessor;

public final class Acc_persistentPoint_status extends SlotAccessor {
  public final Object getBuf(Object obj) { return ((persistentPoint)obj).status; }
}
