/*
 * Reads and writes the int recipient field of a FloatAlarmEd, casting the untyped object argument.
 */
package teltaria.vm.easyioFGMail;

import teltaria.vm.SlotAccessor;

public final class Acc_FloatAlarmEd_recipient extends SlotAccessor
{ 
  public final int getInt(Object obj) { return ((FloatAlarmEd) obj).recipient; }
  public final void setInt(Object obj, int val) { ((FloatAlarmEd) obj).recipient = val; }
}
