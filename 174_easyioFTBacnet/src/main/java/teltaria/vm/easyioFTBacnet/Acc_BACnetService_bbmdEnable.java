/*
 * Gives SlotAccessor callers byte get and set access to a BACnetService's bbmdEnable field.
 */
package teltaria.vm.easyioFTBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACnetService_bbmdEnable extends SlotAccessor
{
  public final byte getBool(Object obj){ return ((BACnetService)obj).bbmdEnable; }
  public final void setBool(Object obj, byte val){ ((BACnetService)obj).bbmdEnable = val; }
}
