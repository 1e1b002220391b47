/*
 * Gets and sets the int emailDiscarded of an SmtpService passed as Object; values are written
 * directly, so callers can overwrite the count.
 */
package teltaria.vm.easyioEmail;

import teltaria.vm.SlotAccessor;

public final class Acc_SmtpService_emailDiscarded extends SlotAccessor
{
  public Acc_SmtpService_emailDiscarded() {}
  
  public final int getInt(Object obj) { return ((SmtpService)obj).emailDiscarded; }
  
  public final void setInt(Object obj, int i) {
    ((SmtpService)obj).emailDiscarded = i;
  }
}
