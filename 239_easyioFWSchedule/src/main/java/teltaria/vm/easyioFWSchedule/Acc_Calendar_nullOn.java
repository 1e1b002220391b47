/*
 * Reads and writes a Calendar's int field nullOn directly; passing an object that is not a
 * Calendar throws ClassCastException.
 */
package teltaria.vm.easyioFWSchedule;

import teltaria.vm.SlotAccessor;

public final class Acc_Calendar_nullOn extends SlotAccessor
{
  public final void setInt(Object app, int val) { ((Calendar)app).nullOn = val; }
  public final int getInt(Object app) { return ((Calendar)app).nullOn; }

}
