package teltaria.vm.easyioFSBacnetExt;

import teltaria.vm.SlotAccessor;

/**
 * Reads and writes the readWrite byte flag of a BACnetClientCusFloatProp through SlotAccessor,
 * casting the passed object.
 */
public final class Acc_BACnetClientCusFloatProp_readWrite extends SlotAccessor
{
  public final byte getBool(Object i)
  {
    return ((BACnetClientCusFloatProp)i).readWrite;
  }
  public final void setBool(Object i,byte v)
  {
    ((BACnetClientCusFloatProp)i).readWrite=v;
  }
}
