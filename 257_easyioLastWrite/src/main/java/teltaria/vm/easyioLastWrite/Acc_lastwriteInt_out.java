/*
 * Reads and writes the int field out of a lastwriteInt through SlotAccessor, casting the object
 * argument first.
 */
package teltaria.vm.easyioLastWrite;

import teltaria.vm.SlotAccessor;

public final class Acc_lastwriteInt_out
  extends SlotAccessor
{
  public final int getInt(Object obj)
  {
    int value = ((lastwriteInt) obj).out;
    return value;
  }

  public final void setInt(Object obj, int value)
  {
    ((lastwriteInt) obj).out = value;
  }
}
