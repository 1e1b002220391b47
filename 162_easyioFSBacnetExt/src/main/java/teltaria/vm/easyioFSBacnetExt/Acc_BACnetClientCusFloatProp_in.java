package teltaria.vm.easyioFSBacnetExt;

import teltaria.vm.SlotAccessor;

/**
 * Reads and writes the float in field of a BACnetClientCusFloatProp through SlotAccessor, casting
 * the passed object.
 */
public final class Acc_BACnetClientCusFloatProp_in extends SlotAccessor
{
  public final float getFloat(Object i)
  {
    return ((BACnetClientCusFloatProp)i).in;
  }
  public final void setFloat(Object i,float v)
  {
    ((BACnetClientCusFloatProp)i).in=v;
  }
}
