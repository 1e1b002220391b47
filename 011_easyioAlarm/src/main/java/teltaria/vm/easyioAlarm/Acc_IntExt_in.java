/*
 * Gets and sets the int input field of an IntExt through getInt and setInt.
 */
package teltaria.vm.easyioAlarm;

import teltaria.vm.SlotAccessor;

public final class Acc_IntExt_in
  extends SlotAccessor
{
  public final int getInt(Object obj)
  {
    return ((IntExt)obj).in;
  }

  public final void setInt(Object obj, int value)
  {
    ((IntExt)obj).in = value;
  }
}
