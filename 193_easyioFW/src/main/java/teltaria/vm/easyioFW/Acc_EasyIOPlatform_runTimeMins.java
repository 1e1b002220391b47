/*
 * Reads and writes EasyIOPlatform's runTimeMins int for slot access; the cast requires an
 * EasyIOPlatform target object.
 */
package teltaria.vm.easyioFW;

import teltaria.vm.SlotAccessor;

public final class Acc_EasyIOPlatform_runTimeMins extends SlotAccessor
{
  public final int getInt(Object obj)                             { return ((EasyIOPlatform)obj).runTimeMins; }
  public final void setInt(Object obj, int val)                   { ((EasyIOPlatform)obj).runTimeMins = val; }
}
