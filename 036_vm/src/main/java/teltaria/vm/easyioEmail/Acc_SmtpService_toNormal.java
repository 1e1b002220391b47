/*
 * Gets and sets the toNormal byte flag of an SmtpService passed as Object, casting it first;
 * values pass through unchanged.
 */
package teltaria.vm.easyioEmail;

import teltaria.vm.SlotAccessor;

public final class Acc_SmtpService_toNormal extends SlotAccessor
{
  public Acc_SmtpService_toNormal() {}
  
  public final byte getBool(Object obj) { return ((SmtpService)obj).toNormal; }
  
  public final void setBool(Object obj, byte bool) {
    ((SmtpService)obj).toNormal = bool;
  }
}
