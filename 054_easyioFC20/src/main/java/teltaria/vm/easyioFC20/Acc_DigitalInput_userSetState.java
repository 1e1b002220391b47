/*
 * Reads and writes the userSetState byte of a DigitalInput; casting obj throws ClassCastException
 * for other types.
 */
package teltaria.vm.easyioFC20;

import teltaria.vm.SlotAccessor;

public final class Acc_DigitalInput_userSetState extends SlotAccessor
{
  public final byte getBool(Object obj)         { return ((DigitalInput)obj).userSetState; }
  public final void setBool(Object obj, byte v) { ((DigitalInput)obj).userSetState = v; }

}
