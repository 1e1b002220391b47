package teltaria.vm.easyioFSBacnetExt;

import teltaria.vm.SlotAccessor;

public final class Acc_BACnetClientCusFloatProp_writeStatus extends SlotAccessor
{
  public final int getInt(Object i)
  {
    // Reads and writes the int writeStatus field of a BACnetClientCusFloatProp through
    // SlotAccessor, casting the passed object.
    return ((BACnetClientCusFloatProp)i).writeStatus;
  }
  public final void setInt(Object i,int v)
  {
    ((BACnetClientCusFloatProp)i).writeStatus=v;
  }
}
