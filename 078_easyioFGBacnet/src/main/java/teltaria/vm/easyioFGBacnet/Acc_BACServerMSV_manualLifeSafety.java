/*
 * Forwards an int argument to manualLifeSafety on a BACServerMSV; nothing is returned.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACServerMSV_manualLifeSafety extends SlotAccessor {
  public final void invokeInt(Object obj, int arg) { ((BACServerMSV)obj).manualLifeSafety(arg); }
}
