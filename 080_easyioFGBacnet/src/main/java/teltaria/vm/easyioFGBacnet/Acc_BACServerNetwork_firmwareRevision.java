/*
 * Returns the firmwareRevision object of a BACServerNetwork by reference; this class provides no
 * way to replace it.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACServerNetwork_firmwareRevision extends SlotAccessor {
  public final Object getBuf(Object obj) { return ((BACServerNetwork)obj).firmwareRevision;  }
}
