/*
 * Returns a BACnetService's bbmdIp object through SlotAccessor's buffer getter, with no setter.
 */
package teltaria.vm.easyioFTBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACnetService_bbmdIp extends SlotAccessor
{
  public final Object getBuf(Object obj){ return ((BACnetService)obj).bbmdIp; }
}
