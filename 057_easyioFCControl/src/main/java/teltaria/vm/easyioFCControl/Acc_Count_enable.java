/*
 * Gets and sets the byte-valued enable field of a Count object through the bool slot calls.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

public final class Acc_Count_enable extends SlotAccessor
{
  public final byte getBool(Object obj) { return ((Count)obj).enable; }
  public final void setBool(Object obj, byte val) { ((Count)obj).enable = val; }
}
