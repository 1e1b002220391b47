/*
 * Gets and sets the int instanceNumber of a BACSvrSchBool after casting the Object argument.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACSvrSchBool_instanceNumber extends SlotAccessor
{
  public final int getInt(Object obj) { return ((BACSvrSchBool)obj).instanceNumber; }
  public final void setInt(Object obj, int x) { ((BACSvrSchBool)obj).instanceNumber = x; }
}
