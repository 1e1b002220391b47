/*
 * Gets and sets the byte-valued dir field of a Count object through the bool slot calls.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

public final class Acc_Count_dir extends SlotAccessor
{
  public final byte getBool(Object obj) { return ((Count)obj).dir; }
  public final void setBool(Object obj, byte val) { ((Count)obj).dir = val; }
}
