/*
 * Reads and writes the def byte of a DailyScheduleBool that is passed in as a plain Object.
 */
package teltaria.vm.easyioFCSchedule;

import teltaria.vm.SlotAccessor;

public final class Acc_DailyScheduleBool_def extends SlotAccessor
{
  public byte getBool(Object obj) { return ((DailyScheduleBool)obj).def; }
  public void setBool(Object obj, byte val) { ((DailyScheduleBool)obj).def = val; }
}
