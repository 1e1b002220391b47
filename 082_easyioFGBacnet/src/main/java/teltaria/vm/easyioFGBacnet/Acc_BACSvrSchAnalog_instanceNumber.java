/*
 * Gets and sets the int instanceNumber of a BACSvrSchAnalog after casting the Object argument.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACSvrSchAnalog_instanceNumber extends SlotAccessor
{
  public final int getInt(Object obj) { return ((BACSvrSchAnalog)obj).instanceNumber; }
  public final void setInt(Object obj, int x) { ((BACSvrSchAnalog)obj).instanceNumber = x; }
}
