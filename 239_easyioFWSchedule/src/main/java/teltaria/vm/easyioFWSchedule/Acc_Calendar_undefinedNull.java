/*
 * Reads and writes a Calendar's undefinedNull flag as a raw byte; setBool stores any byte value
 * unchanged, with no normalising step.
 */
package teltaria.vm.easyioFWSchedule;

import teltaria.vm.SlotAccessor;

public final class Acc_Calendar_undefinedNull extends SlotAccessor
{
  public final void setBool(Object app, byte val) { ((Calendar)app).undefinedNull = val; }
  public final byte getBool(Object app) { return ((Calendar)app).undefinedNull; }

}
