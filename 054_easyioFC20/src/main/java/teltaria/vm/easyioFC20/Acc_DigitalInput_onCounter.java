/*
 * Reads onCounter as unsigned by masking with 0xffff, and setInt truncates to a short, so 65536
 * becomes 0.
 */
package teltaria.vm.easyioFC20;

import teltaria.vm.SlotAccessor;

public final class Acc_DigitalInput_onCounter extends SlotAccessor
{
  public final int getInt(Object obj)         { return ((DigitalInput)obj).onCounter & 0xffff; }
  public final void setInt(Object obj, int v) { ((DigitalInput)obj).onCounter = (short)v; }

}
