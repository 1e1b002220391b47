/*
 * Gets and sets the int precision of a FloatAlarm passed as Object; any int, including negatives,
 * is stored unchanged.
 */
package teltaria.vm.easyioEmail;

import teltaria.vm.SlotAccessor;

public final class Acc_FloatAlarm_precision extends SlotAccessor
{
  public Acc_FloatAlarm_precision() {}
  
  public final int getInt(Object obj) { return ((FloatAlarm)obj).precision; }
  
  public final void setInt(Object obj, int i) {
    ((FloatAlarm)obj).precision = i;
  }
}
