/*
 * Reads offCounter as unsigned 0..65535 by masking the short, and setInt keeps only the low 16
 * bits, so 70000 reads back as 4464.
 */
package teltaria.vm.easyioFC20;

import teltaria.vm.SlotAccessor;

public final class Acc_DigitalInput_offCounter extends SlotAccessor
{
  public final int getInt(Object obj)         { return ((DigitalInput)obj).offCounter & 0xffff; }
  public final void setInt(Object obj, int v) { ((DigitalInput)obj).offCounter = (short)v; }

}
