/*
 * Returns the applicationVersion object reference of a BACServerNetwork itself; this class
 * provides no setter for it.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACServerNetwork_applicationVersion extends SlotAccessor {
  public final Object getBuf(Object obj) { return ((BACServerNetwork)obj).applicationVersion;  }
}
