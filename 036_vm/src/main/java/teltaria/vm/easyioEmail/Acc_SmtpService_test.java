/*
 * Casts the target to SmtpService and the argument to Buf, then calls test with it; a non-Buf
 * argument throws ClassCastException.
 */
package teltaria.vm.easyioEmail;

import teltaria.vm.SlotAccessor;
import teltaria.vm.sys.Buf;

public final class Acc_SmtpService_test extends SlotAccessor
{
  public Acc_SmtpService_test() {}
  
  public final void invokeBuf(Object obj, Object buf) { ((SmtpService)obj).test((Buf)buf); }
  
}
