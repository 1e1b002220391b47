/*
 * Gives SlotAccessor callers int get and set access to a BACnetService's bbmdTTL field.
 */
package teltaria.vm.easyioFTBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACnetService_bbmdTTL extends SlotAccessor
{
  public final int getInt(Object obj){ return ((BACnetService)obj).bbmdTTL; }
  public final void setInt(Object obj, int val){ ((BACnetService)obj).bbmdTTL = val; }
}
