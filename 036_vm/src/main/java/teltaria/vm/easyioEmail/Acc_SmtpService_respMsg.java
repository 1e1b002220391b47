/*
 * Returns the respMsg field reference of an SmtpService passed as Object, without copying; there
 * is no setter.
 */
package teltaria.vm.easyioEmail;

import teltaria.vm.SlotAccessor;

public final class Acc_SmtpService_respMsg extends SlotAccessor
{
  public Acc_SmtpService_respMsg() {}
  
  public final Object getBuf(Object obj) { return ((SmtpService)obj).respMsg; }
  
}
