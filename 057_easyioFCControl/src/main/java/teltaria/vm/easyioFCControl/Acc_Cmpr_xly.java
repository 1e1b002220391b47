/*
 * Gets and sets the byte-valued xly flag of a Cmpr object through the getBool and setBool pair.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

public final class Acc_Cmpr_xly extends SlotAccessor
{
  public final byte getBool(Object obj) { return ((Cmpr)obj).xly; }
  public final void setBool(Object obj, byte val) { ((Cmpr)obj).xly = val; }
}
