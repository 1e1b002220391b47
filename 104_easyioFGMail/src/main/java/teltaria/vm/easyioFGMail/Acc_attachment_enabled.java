/*
 * Gets and sets the enabled flag of an attachment, stored as a byte, by casting self to
 * attachment.
 */
package teltaria.vm.easyioFGMail;

import teltaria.vm.SlotAccessor;

public final class Acc_attachment_enabled extends SlotAccessor
{

  public final byte getBool(Object self)
  {
    return ((attachment)self).enabled;
  }

  public final void setBool(Object self, byte val)
  {
    ((attachment)self).enabled = val;
  }
}
