package teltaria.vm.easyioFSBacnetExt;

import teltaria.vm.SlotAccessor;

/**
 * Returns the out buffer of a BACnetClientStrProp; there is no setter.
 */
public final class Acc_BACnetClientStrProp_out extends SlotAccessor
{
  public final Object getBuf(Object i)
  {
    return ((BACnetClientStrProp)i).out;
  }
}
