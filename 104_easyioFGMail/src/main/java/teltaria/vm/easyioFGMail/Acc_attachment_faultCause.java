/*
 * Returns the faultCause buffer of an attachment; this accessor has no setter.
 */
package teltaria.vm.easyioFGMail;

import teltaria.vm.SlotAccessor;

public final class Acc_attachment_faultCause extends SlotAccessor
{

  public final Object getBuf(Object self)
  {
    return ((attachment)self).faultCause;
  }
}
