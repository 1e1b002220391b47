/*
 * Reads and writes the secureConnection flag of a SmtpService, stored as a byte, by casting self
 * to SmtpService.
 */
package teltaria.vm.easyioFGMail;

import teltaria.vm.SlotAccessor;

public final class Acc_SmtpService_secureConnection extends SlotAccessor
{

  public final byte getBool(Object self)
  {
    return ((SmtpService)self).secureConnection;
  }

  public final void setBool(Object self, byte val)
  {
    ((SmtpService)self).secureConnection = val;
  }
}
