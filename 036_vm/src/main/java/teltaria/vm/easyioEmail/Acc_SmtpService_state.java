/*
 * Gets and sets the state byte of an SmtpService passed as Object, casting it first; values pass
 * through unchanged.
 */
package teltaria.vm.easyioEmail;

import teltaria.vm.SlotAccessor;

public final class Acc_SmtpService_state extends SlotAccessor
{
  public Acc_SmtpService_state() {}
  
  public final byte getBool(Object obj) { return ((SmtpService)obj).state; }
  
  public final void setBool(Object obj, byte bool) {
    ((SmtpService)obj).state = bool;
  }
}
