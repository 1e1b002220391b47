/*
 * Reads and writes a Calendar's out flag as a raw byte, storing whatever byte is given without
 * mapping it to zero or one.
 */
package teltaria.vm.easyioFWSchedule;

import teltaria.vm.SlotAccessor;

public final class Acc_Calendar_out extends SlotAccessor
{
  public final void setBool(Object app, byte val) { ((Calendar)app).out = val; }
  public final byte getBool(Object app) { return ((Calendar)app).out; }

}
