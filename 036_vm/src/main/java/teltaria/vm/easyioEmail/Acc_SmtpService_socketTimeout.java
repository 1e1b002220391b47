/*
 * Gets and sets the int socketTimeout of an SmtpService passed as Object; zero or negative values
 * are stored without any check.
 */
package teltaria.vm.easyioEmail;

import teltaria.vm.SlotAccessor;

public final class Acc_SmtpService_socketTimeout extends SlotAccessor
{
  public Acc_SmtpService_socketTimeout() {}
  
  public final int getInt(Object obj) { return ((SmtpService)obj).socketTimeout; }
  
  public final void setInt(Object obj, int i) {
    ((SmtpService)obj).socketTimeout = i;
  }
}
