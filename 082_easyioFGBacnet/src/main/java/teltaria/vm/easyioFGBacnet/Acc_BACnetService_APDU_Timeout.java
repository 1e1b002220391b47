/*
 * Gets and sets the int APDU_Timeout of a BACnetService, storing the given value unchanged.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACnetService_APDU_Timeout extends SlotAccessor
{
  public final int getInt(Object obj) { return ((BACnetService)obj).APDU_Timeout; }
  public final void setInt(Object obj, int x) { ((BACnetService)obj).APDU_Timeout = x; }
}
