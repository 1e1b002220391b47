/*
 * Gets and sets the EscalationLevel2Enabled byte flag of a FloatAlarm passed as Object, casting it
 * first; the byte is stored and returned unchanged.
 */
package teltaria.vm.easyioEmail;

import teltaria.vm.SlotAccessor;

public final class Acc_FloatAlarm_EscalationLevel2Enabled extends SlotAccessor
{
  public Acc_FloatAlarm_EscalationLevel2Enabled() {}
  
  public final byte getBool(Object obj) { return ((FloatAlarm)obj).EscalationLevel2Enabled; }
  
  public final void setBool(Object obj, byte bool) {
    ((FloatAlarm)obj).EscalationLevel2Enabled = bool;
  }
}
