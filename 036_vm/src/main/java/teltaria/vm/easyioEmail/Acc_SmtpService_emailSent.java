/*
 * Gets and sets the int emailSent of an SmtpService passed as Object; values are written directly,
 * so callers can overwrite it.
 */
package teltaria.vm.easyioEmail;

import teltaria.vm.SlotAccessor;

public final class Acc_SmtpService_emailSent extends SlotAccessor
{
  public Acc_SmtpService_emailSent() {}
  
  public final int getInt(Object obj) { return ((SmtpService)obj).emailSent; }
  
  public final void setInt(Object obj, int i) {
    ((SmtpService)obj).emailSent = i;
  }
}
