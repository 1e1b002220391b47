/*
 * Maps the byte triggerType to an int 0 to 255 and back, so 200 is stored as byte -56 and read
 * back as 200.
 */
package teltaria.vm.easyioFGMail;

import teltaria.vm.SlotAccessor;

public final class Acc_attachment_triggerType extends SlotAccessor
{

  public final int getInt(Object self)
  {
    return (int)((attachment)self).triggerType & 0xff;
  }

  public final void setInt(Object self, int val)
  {
    ((attachment)self).triggerType = (byte)(val & 0xff);
  }
}
