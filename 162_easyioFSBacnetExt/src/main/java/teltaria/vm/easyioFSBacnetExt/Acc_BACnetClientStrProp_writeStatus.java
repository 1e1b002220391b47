package teltaria.vm.easyioFSBacnetExt;

import teltaria.vm.SlotAccessor;

/**
 * Reads and writes the int writeStatus field of a BACnetClientStrProp through SlotAccessor,
 * casting the passed object.
 */
public final class Acc_BACnetClientStrProp_writeStatus extends SlotAccessor
{
  public final int getInt(Object i)
  {
    return ((BACnetClientStrProp)i).writeStatus;
  }
  public final void setInt(Object i,int v)
  {
    ((BACnetClientStrProp)i).writeStatus=v;
  }
}
