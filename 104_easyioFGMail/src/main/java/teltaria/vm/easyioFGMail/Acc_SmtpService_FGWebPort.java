/*
 * Reads and writes the FGWebPort int field of a SmtpService object passed in as self, through the
 * SlotAccessor interface.
 */
package teltaria.vm.easyioFGMail;

import teltaria.vm.SlotAccessor;

public final class Acc_SmtpService_FGWebPort extends SlotAccessor
{

  public final int getInt(Object self)
  {
    return ((SmtpService)self).FGWebPort;
  }

  public final void setInt(Object self, int val)
  {
    ((SmtpService)self).FGWebPort = val;
  }
}
