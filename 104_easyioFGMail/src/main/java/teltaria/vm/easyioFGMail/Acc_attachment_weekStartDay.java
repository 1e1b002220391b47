/*
 * Gets and sets the int weekStartDay field of an attachment by casting self to attachment.
 */
package teltaria.vm.easyioFGMail;

import teltaria.vm.SlotAccessor;

public final class Acc_attachment_weekStartDay extends SlotAccessor
{

  public final int getInt(Object self)
  {
    return ((attachment)self).weekStartDay;
  }

  public final void setInt(Object self, int val)
  {
    ((attachment)self).weekStartDay = val;
  }
}
