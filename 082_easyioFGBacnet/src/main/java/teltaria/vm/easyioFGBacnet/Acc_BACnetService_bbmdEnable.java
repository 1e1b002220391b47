/*
 * Gets and sets the byte bbmdEnable of a BACnetService through the bool-named accessor pair.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACnetService_bbmdEnable extends SlotAccessor
{
  public final byte getBool(Object obj) { return ((BACnetService)obj).bbmdEnable; }
  public final void setBool(Object obj, byte x) { ((BACnetService)obj).bbmdEnable = x; }
}
