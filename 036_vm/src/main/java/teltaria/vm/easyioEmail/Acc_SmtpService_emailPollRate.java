/*
 * Gets and sets the int emailPollRate of an SmtpService passed as Object; zero or negative values
 * are stored without any check.
 */
package teltaria.vm.easyioEmail;

import teltaria.vm.SlotAccessor;

public final class Acc_SmtpService_emailPollRate extends SlotAccessor
{
  public Acc_SmtpService_emailPollRate() {}
  
  public final int getInt(Object obj) { return ((SmtpService)obj).emailPollRate; }
  
  public final void setInt(Object obj, int i) {
    ((SmtpService)obj).emailPollRate = i;
  }
}
