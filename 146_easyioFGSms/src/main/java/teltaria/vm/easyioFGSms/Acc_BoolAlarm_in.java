/*
 * Reads and writes the in byte of a BoolAlarm, storing whatever byte value the caller supplies
 * unchanged.
 */
package teltaria.vm.easyioFGSms;

import teltaria.vm.SlotAccessor;

public final class Acc_BoolAlarm_in
  extends SlotAccessor
{
  public final byte getBool(Object component)
  {
    return ((BoolAlarm)component).in;
  }
  
  public final void setBool(Object component, byte value)
  {
    ((BoolAlarm)component).in = value;
  }
}
