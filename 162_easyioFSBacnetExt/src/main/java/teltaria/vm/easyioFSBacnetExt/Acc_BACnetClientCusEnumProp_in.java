/*
 * Reads and writes the int in field of a BACnetClientCusEnumProp through SlotAccessor, casting the
 * passed object.
 */
package teltaria.vm.easyioFSBacnetExt;

import teltaria.vm.SlotAccessor;

public final class Acc_BACnetClientCusEnumProp_in extends SlotAccessor
{
  public final int getInt(Object i)
  {
    return ((BACnetClientCusEnumProp)i).in;
  }
  public final void setInt(Object i,int v)
  {
    ((BACnetClientCusEnumProp)i).in=v;
  }
}
