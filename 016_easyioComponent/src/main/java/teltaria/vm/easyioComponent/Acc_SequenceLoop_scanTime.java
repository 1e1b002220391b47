/*
 * Exposes SequenceLoop scanTime unsigned; 60000 is stored as short -5536 and reads back as 60000.
 */
package teltaria.vm.easyioComponent;

import teltaria.vm.SlotAccessor;

public final class Acc_SequenceLoop_scanTime extends SlotAccessor
{
  public final int getInt(Object obj) { return ((SequenceLoop)obj).scanTime & 0xffff; }
  public final void setInt(Object obj, int val) { ((SequenceLoop)obj).scanTime = (short)val; }
}
