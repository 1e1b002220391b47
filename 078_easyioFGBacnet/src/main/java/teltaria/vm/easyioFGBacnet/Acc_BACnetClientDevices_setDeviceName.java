/*
 * Casts the untyped argument to Buf and passes it to setDeviceName; non-Buf arguments throw
 * ClassCastException.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;
import teltaria.vm.sys.Buf;

public final class Acc_BACnetClientDevices_setDeviceName extends SlotAccessor {
  public final void invokeBuf(Object obj, Object arg) { ((BACnetClientDevices)obj).setDeviceName((Buf)arg); }
}
