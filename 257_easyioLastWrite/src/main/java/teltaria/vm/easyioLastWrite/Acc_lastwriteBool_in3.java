/*
 * Reads and writes the byte field in3 of a lastwriteBool through SlotAccessor, casting the object
 * argument first.
 */
package teltaria.vm.easyioLastWrite;

import teltaria.vm.SlotAccessor;

public final class Acc_lastwriteBool_in3
  extends SlotAccessor
{
  public final byte getBool(Object obj)
  {
    byte value = ((lastwriteBool) obj).in3;
    return value;
  }

  public final void setBool(Object obj, byte value)
  {
    ((lastwriteBool) obj).in3 = value;
  }
}
