/*
 * Returns the serverName object of a BACServerNetwork by reference; this class offers no setter.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACServerNetwork_serverName extends SlotAccessor {
  public final Object getBuf(Object obj) { return ((BACServerNetwork)obj).serverName;  }
}
