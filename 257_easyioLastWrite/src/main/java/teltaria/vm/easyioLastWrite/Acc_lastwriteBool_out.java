/*
 * Reads and writes the byte field out of a lastwriteBool through SlotAccessor, casting the object
 * argument first.
 */
package teltaria.vm.easyioLastWrite;

import teltaria.vm.SlotAccessor;

public final class Acc_lastwriteBool_out
  extends SlotAccessor
{
  public final byte getBool(Object obj)
  {
    byte value = ((lastwriteBool) obj).out;
    return value;
  }

  public final void setBool(Object obj, byte value)
  {
    ((lastwriteBool) obj).out = value;
  }
}
