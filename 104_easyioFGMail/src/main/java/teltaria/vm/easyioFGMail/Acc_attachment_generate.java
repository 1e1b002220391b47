/*
 * Calls generate() on the attachment passed as self and returns nothing.
 */
package teltaria.vm.easyioFGMail;

import teltaria.vm.SlotAccessor;

public final class Acc_attachment_generate extends SlotAccessor
{

  public final void invokeVoid(Object self)
  {
    ((attachment)self).generate();
  }
}
