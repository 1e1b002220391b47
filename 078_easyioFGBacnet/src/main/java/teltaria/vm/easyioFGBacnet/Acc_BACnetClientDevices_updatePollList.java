/*
 * Calls updatePollList on a BACnetClientDevices object, taking no argument and returning nothing.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACnetClientDevices_updatePollList extends SlotAccessor {
  public final void invokeVoid(Object obj) { ((BACnetClientDevices)obj).updatePollList(); }
}
