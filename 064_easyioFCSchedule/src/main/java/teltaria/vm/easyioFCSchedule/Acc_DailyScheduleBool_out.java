/*
 * Reads and writes the out byte of a DailyScheduleBool; an object of any other type fails the
 * cast.
 */
package teltaria.vm.easyioFCSchedule;

import teltaria.vm.SlotAccessor;

public final class Acc_DailyScheduleBool_out extends SlotAccessor
{
  public byte getBool(Object obj) { return ((DailyScheduleBool)obj).out; }
  public void setBool(Object obj, byte val) { ((DailyScheduleBool)obj).out = val; }
}
