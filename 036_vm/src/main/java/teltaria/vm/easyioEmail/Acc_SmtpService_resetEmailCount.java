/*
 * Casts the passed Object to SmtpService and calls its resetEmailCount method; nothing is returned
 * to the caller.
 */
package teltaria.vm.easyioEmail;

import teltaria.vm.SlotAccessor;

public final class Acc_SmtpService_resetEmailCount extends SlotAccessor
{
  public Acc_SmtpService_resetEmailCount() {}
  
  public final void invokeVoid(Object obj) { ((SmtpService)obj).resetEmailCount(); }
  
}
