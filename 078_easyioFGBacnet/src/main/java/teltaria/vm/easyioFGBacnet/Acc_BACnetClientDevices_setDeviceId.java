/*
 * Forwards an int argument to setDeviceId on a BACnetClientDevices object, returning nothing.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACnetClientDevices_setDeviceId extends SlotAccessor {
  public final void invokeInt(Object obj, int arg) { ((BACnetClientDevices)obj).setDeviceId(arg); }
}
