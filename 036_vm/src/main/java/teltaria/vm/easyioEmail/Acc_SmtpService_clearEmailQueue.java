/*
 * Casts the passed Object to SmtpService and calls its clearEmailQueue method; nothing is returned
 * to the caller.
 */
package teltaria.vm.easyioEmail;

import teltaria.vm.SlotAccessor;

public final class Acc_SmtpService_clearEmailQueue extends SlotAccessor
{
  public Acc_SmtpService_clearEmailQueue() {}
  
  public final void invokeVoid(Object obj) { ((SmtpService)obj).clearEmailQueue(); }
  
}
