/*
 * Gives reflective int get and set access to easyioFTPlatform.runTimeMins by casting the target
 * object to that class.
 */
package teltaria.vm.easyioFT;

import teltaria.vm.SlotAccessor;

/**
 * easyioFTPlatform::runTimeMins
 */
public final class Acc_easyioFTPlatform_runTimeMins extends SlotAccessor
{

  public final int getInt(Object self)
  {
    return ((easyioFTPlatform)self).runTimeMins;
  }

  public final void setInt(Object self, int val)
  {
    ((easyioFTPlatform)self).runTimeMins = val;
  }
}
