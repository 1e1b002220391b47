/*
 * Reads and writes the int field in2 of a lastwriteInt through SlotAccessor, casting the object
 * argument first.
 */
package teltaria.vm.easyioLastWrite;

import teltaria.vm.SlotAccessor;

public final class Acc_lastwriteInt_in2
  extends SlotAccessor
{
  public final int getInt(Object obj)
  {
    int value = ((lastwriteInt) obj).in2;
    return value;
  }

  public final void setInt(Object obj, int value)
  {
    ((lastwriteInt) obj).in2 = value;
  }
}
