/*
 * Gets and sets the byte-valued div0 flag of a Div2 object through the bool slot calls.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

public final class Acc_Div2_div0 extends SlotAccessor
{
  public final byte getBool(Object obj) { return ((Div2)obj).div0; }
  public final void setBool(Object obj, byte val) { ((Div2)obj).div0 = val; }
}
