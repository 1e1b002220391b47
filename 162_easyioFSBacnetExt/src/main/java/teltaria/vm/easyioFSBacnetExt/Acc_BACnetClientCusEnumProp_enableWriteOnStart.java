/*
 * Reads and writes the enableWriteOnStart byte of a BACnetClientCusEnumProp through SlotAccessor;
 * any other object type fails the cast.
 */
package teltaria.vm.easyioFSBacnetExt;

import teltaria.vm.SlotAccessor;

public final class Acc_BACnetClientCusEnumProp_enableWriteOnStart extends SlotAccessor
{
  public final byte getBool(Object i)
  {
    return ((BACnetClientCusEnumProp)i).enableWriteOnStart;
  }
  public final void setBool(Object i,byte v)
  {
    ((BACnetClientCusEnumProp)i).enableWriteOnStart=v;
  }
}
