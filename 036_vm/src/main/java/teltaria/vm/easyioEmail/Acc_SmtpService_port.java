/*
 * Gets and sets the int port of an SmtpService passed as Object; any int is stored, without a
 * range check.
 */
package teltaria.vm.easyioEmail;

import teltaria.vm.SlotAccessor;

public final class Acc_SmtpService_port extends SlotAccessor
{
  public Acc_SmtpService_port() {}
  
  public final int getInt(Object obj) { return ((SmtpService)obj).port; }
  
  public final void setInt(Object obj, int i) {
    ((SmtpService)obj).port = i;
  }
}
