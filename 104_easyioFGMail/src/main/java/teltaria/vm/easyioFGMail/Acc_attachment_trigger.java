/*
 * Gets and sets the trigger flag of an attachment, stored as a byte, by casting self to
 * attachment.
 */
package teltaria.vm.easyioFGMail;

import teltaria.vm.SlotAccessor;

public final class Acc_attachment_trigger extends SlotAccessor
{

  public final byte getBool(Object self)
  {
    return ((attachment)self).trigger;
  }

  public final void setBool(Object self, byte val)
  {
    ((attachment)self).trigger = val;
  }
}
