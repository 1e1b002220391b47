/*
 * Gets and sets the EscalationLevel3Enabled byte flag of a BoolAlarm passed as Object, casting it
 * first; the byte is stored and returned unchanged.
 */
package teltaria.vm.easyioEmail;

import teltaria.vm.SlotAccessor;

public final class Acc_BoolAlarm_EscalationLevel3Enabled extends SlotAccessor
{
  public Acc_BoolAlarm_EscalationLevel3Enabled() {}
  
  public final byte getBool(Object obj) { return ((BoolAlarm)obj).EscalationLevel3Enabled; }
  
  public final void setBool(Object obj, byte bool) {
    ((BoolAlarm)obj).EscalationLevel3Enabled = bool;
  }
}
