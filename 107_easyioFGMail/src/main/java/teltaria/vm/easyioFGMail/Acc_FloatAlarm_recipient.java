/*
 * Reads and writes the int recipient field of a FloatAlarm, casting the untyped object argument.
 */
package teltaria.vm.easyioFGMail;

import teltaria.vm.SlotAccessor;

public final class Acc_FloatAlarm_recipient extends SlotAccessor
{ 
  public final int getInt(Object obj) { return ((FloatAlarm) obj).recipient; }
  public final void setInt(Object obj, int val) { ((FloatAlarm) obj).recipient = val; }
}
