/*
 * Only reads the bbmdIp field of a BACnetService and returns it as an Object.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACnetService_bbmdIp extends SlotAccessor
{
  public final Object getBuf(Object obj) { return ((BACnetService)obj).bbmdIp; }
}
