/*
 * Reads and writes the int field in3 of a lastwriteInt through SlotAccessor, casting the object
 * argument first.
 */
package teltaria.vm.easyioLastWrite;

import teltaria.vm.SlotAccessor;

public final class Acc_lastwriteInt_in3
  extends SlotAccessor
{
  public final int getInt(Object obj)
  {
    int value = ((lastwriteInt) obj).in3;
    return value;
  }

  public final void setInt(Object obj, int value)
  {
    ((lastwriteInt) obj).in3 = value;
  }
}
