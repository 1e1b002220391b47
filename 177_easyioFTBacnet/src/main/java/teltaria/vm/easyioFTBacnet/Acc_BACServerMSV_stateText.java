/*
 * Returns the stateText field of a BACServerMSV as an Object; only reading is offered.
 */
package teltaria.vm.easyioFTBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACServerMSV_stateText extends SlotAccessor
{
  public final Object getBuf(Object obj)
  {
    return ((BACServerMSV) obj).stateText;
  }
}
