/*
 * Gets and sets the float dividend field of a Div2 object through getFloat and setFloat.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

public final class Acc_Div2_dividend extends SlotAccessor
{
  public final float getFloat(Object obj) { return ((Div2)obj).dividend; }
  public final void setFloat(Object obj, float val) { ((Div2)obj).dividend = val; }
}
