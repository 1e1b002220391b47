/*
 * Passes the SequenceLoop enable flag through as a raw byte, with no masking in either direction.
 */
package teltaria.vm.easyioComponent;

import teltaria.vm.SlotAccessor;

public final class Acc_SequenceLoop_enable extends SlotAccessor
{
  public final byte getBool(Object obj) { return ((SequenceLoop)obj).enable; }
  public final void setBool(Object obj, byte val) { ((SequenceLoop)obj).enable = val; }
}
