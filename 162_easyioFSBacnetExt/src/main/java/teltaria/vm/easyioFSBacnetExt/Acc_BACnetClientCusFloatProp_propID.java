package teltaria.vm.easyioFSBacnetExt;

import teltaria.vm.SlotAccessor;

/**
 * Reads and writes the int propID field of a BACnetClientCusFloatProp through SlotAccessor,
 * casting the passed object.
 */
public final class Acc_BACnetClientCusFloatProp_propID extends SlotAccessor
{
  public final int getInt(Object i)
  {
    return ((BACnetClientCusFloatProp)i).propID;
  }
  public final void setInt(Object i,int v)
  {
    ((BACnetClientCusFloatProp)i).propID=v;
  }
}
