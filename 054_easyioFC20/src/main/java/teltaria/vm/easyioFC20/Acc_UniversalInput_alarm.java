/*
 * Gets and sets the alarm byte of a UniversalInput; a non-UniversalInput argument fails the cast.
 */
package teltaria.vm.easyioFC20;

import teltaria.vm.SlotAccessor;

public final class Acc_UniversalInput_alarm extends SlotAccessor
{
  public final byte getBool(Object obj)         { return ((UniversalInput)obj).alarm; }
  public final void setBool(Object obj, byte v) { ((UniversalInput)obj).alarm = v; }
}
