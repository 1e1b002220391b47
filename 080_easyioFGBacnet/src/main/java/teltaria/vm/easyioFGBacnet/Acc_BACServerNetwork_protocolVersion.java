/*
 * Returns the protocolVersion object reference of a BACServerNetwork; this class gives read-only
 * access.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACServerNetwork_protocolVersion extends SlotAccessor {
  public final Object getBuf(Object obj) { return ((BACServerNetwork)obj).protocolVersion;  }
}
