/*
 * Gets and sets the int requestTimeout of an SmtpService passed as Object; zero or negative values
 * are stored without any check.
 */
package teltaria.vm.easyioEmail;

import teltaria.vm.SlotAccessor;

public final class Acc_SmtpService_requestTimeout extends SlotAccessor
{
  public Acc_SmtpService_requestTimeout() {}
  
  public final int getInt(Object obj) { return ((SmtpService)obj).requestTimeout; }
  
  public final void setInt(Object obj, int i) {
    ((SmtpService)obj).requestTimeout = i;
  }
}
