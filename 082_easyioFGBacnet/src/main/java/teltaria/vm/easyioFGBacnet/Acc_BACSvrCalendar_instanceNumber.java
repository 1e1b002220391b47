/*
 * Gets and sets the int instanceNumber of a BACSvrCalendar, casting the untyped argument on each
 * call.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACSvrCalendar_instanceNumber extends SlotAccessor
{
  public final int getInt(Object obj) { return ((BACSvrCalendar)obj).instanceNumber; }
  public final void setInt(Object obj, int x) { ((BACSvrCalendar)obj).instanceNumber = x; }
}
