/*
 * Gives reflective int get and set access to easyioFTPlatform.runTimeHour by casting the target
 * object to that class.
 */
package teltaria.vm.easyioFT;

import teltaria.vm.SlotAccessor;

/**
 * easyioFTPlatform::runTimeHour
 */
public final class Acc_easyioFTPlatform_runTimeHour extends SlotAccessor
{

  public final int getInt(Object self)
  {
    return ((easyioFTPlatform)self).runTimeHour;
  }

  public final void setInt(Object self, int val)
  {
    ((easyioFTPlatform)self).runTimeHour = val;
  }
}
