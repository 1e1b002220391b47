/*
 * Gets and sets the int commTimeout field of a BACServerNetwork; any other argument type throws
 * ClassCastException.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACServerNetwork_commTimeout extends SlotAccessor
{
  public final int getInt(Object obj) { return ((BACServerNetwork)obj).commTimeout; }
  public final void setInt(Object obj, int x) { ((BACServerNetwork)obj).commTimeout = x; }
}
