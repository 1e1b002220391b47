/*
 * Returns the lastEmailSent field reference of an SmtpService passed as Object, without copying;
 * this accessor offers no setter.
 */
package teltaria.vm.easyioEmail;

import teltaria.vm.SlotAccessor;

public final class Acc_SmtpService_lastEmailSent extends SlotAccessor
{
  public Acc_SmtpService_lastEmailSent() {}
  
  public final Object getBuf(Object obj) { return ((SmtpService)obj).lastEmailSent; }
  
}
