/*
 * Gets and sets the enabled byte flag of an SmtpService passed as Object, casting it first; values
 * pass through unchanged.
 */
package teltaria.vm.easyioEmail;

import teltaria.vm.SlotAccessor;

public final class Acc_SmtpService_enabled extends SlotAccessor
{
  public Acc_SmtpService_enabled() {}
  
  public final byte getBool(Object obj) { return ((SmtpService)obj).enabled; }
  
  public final void setBool(Object obj, byte bool) {
    ((SmtpService)obj).enabled = bool;
  }
}
