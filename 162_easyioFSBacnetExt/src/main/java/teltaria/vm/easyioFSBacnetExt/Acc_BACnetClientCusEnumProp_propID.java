/*
 * Reads and writes the int propID field of a BACnetClientCusEnumProp through SlotAccessor, casting
 * the passed object.
 */
package teltaria.vm.easyioFSBacnetExt;

import teltaria.vm.SlotAccessor;

public final class Acc_BACnetClientCusEnumProp_propID extends SlotAccessor
{
  public final int getInt(Object i)
  {
    return ((BACnetClientCusEnumProp)i).propID;
  }
  public final void setInt(Object i,int v)
  {
    ((BACnetClientCusEnumProp)i).propID=v;
  }
}
