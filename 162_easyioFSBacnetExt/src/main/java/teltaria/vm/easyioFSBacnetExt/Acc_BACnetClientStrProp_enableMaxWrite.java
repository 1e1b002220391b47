package teltaria.vm.easyioFSBacnetExt;

import teltaria.vm.SlotAccessor;

/**
 * Reads and writes the enableMaxWrite byte of a BACnetClientStrProp through SlotAccessor, casting
 * the passed object.
 */
public final class Acc_BACnetClientStrProp_enableMaxWrite extends SlotAccessor
{
  public final byte getBool(Object i)
  {
    return ((BACnetClientStrProp)i).enableMaxWrite;
  }
  public final void setBool(Object i,byte v)
  {
    ((BACnetClientStrProp)i).enableMaxWrite=v;
  }
}
