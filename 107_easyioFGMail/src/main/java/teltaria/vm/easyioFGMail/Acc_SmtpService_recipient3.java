/*
 * Returns the recipient3 field of an SmtpService as an untyped buffer object.
 */
package teltaria.vm.easyioFGMail;

import teltaria.vm.SlotAccessor;

public final class Acc_SmtpService_recipient3 extends SlotAccessor
{  
  public final Object getBuf(Object obj) { return ((SmtpService) obj).recipient3; }
}
