/*
 * Reads and writes the int recipient field of a BoolAlarm, casting the untyped object argument.
 */
package teltaria.vm.easyioFGMail;

import teltaria.vm.SlotAccessor;

public final class Acc_BoolAlarm_recipient extends SlotAccessor
{ 
  public final int getInt(Object obj) { return ((BoolAlarm) obj).recipient; }
  public final void setInt(Object obj, int val) { ((BoolAlarm) obj).recipient = val; }
}
