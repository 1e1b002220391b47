/*
 * Passes the SingleLoop enable flag through as a raw byte, with no masking in either direction.
 */
package teltaria.vm.easyioComponent;

import teltaria.vm.SlotAccessor;

public final class Acc_SingleLoop_enable extends SlotAccessor
{
  public final byte getBool(Object obj) { return ((SingleLoop)obj).enable; }
  public final void setBool(Object obj, byte val) { ((SingleLoop)obj).enable = val; }
}
