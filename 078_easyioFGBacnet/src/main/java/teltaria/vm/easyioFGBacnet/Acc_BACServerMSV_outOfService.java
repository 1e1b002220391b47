/*
 * Exposes the outOfService flag of a BACServerMSV, held as a byte rather than a Java boolean.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACServerMSV_outOfService extends SlotAccessor {
  public final byte getBool(Object obj) { return ((BACServerMSV)obj).outOfService; }
  public final void setBool(Object obj, byte val) { ((BACServerMSV)obj).outOfService = val; }
}
