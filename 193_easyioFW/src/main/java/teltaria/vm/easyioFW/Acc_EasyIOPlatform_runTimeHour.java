/*
 * Reads and writes EasyIOPlatform's runTimeHour int for slot access; the cast requires an
 * EasyIOPlatform target object.
 */
package teltaria.vm.easyioFW;

import teltaria.vm.SlotAccessor;

public final class Acc_EasyIOPlatform_runTimeHour extends SlotAccessor
{
  public final int getInt(Object obj)                             { return ((EasyIOPlatform)obj).runTimeHour; }
  public final void setInt(Object obj, int val)                   { ((EasyIOPlatform)obj).runTimeHour = val; }
}
