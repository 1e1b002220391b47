/*
 * Returns the outStr field of a BACServerMSV as an Object; this accessor offers no setter.
 */
package teltaria.vm.easyioFTBacnet;

import teltaria.vm.SlotAccessor;

/**
 * Accessor class
 *
 */
public final class Acc_BACServerMSV_outStr extends SlotAccessor
{
  public final Object getBuf(Object obj)
  {
    return ((BACServerMSV) obj).outStr;
  }
}
