/*
 * Gives reflective int get and set access to easyioFTPlatform.recoveryMode. The setter only
 * assigns the field and does not itself call setRecoveryMode.
 */
package teltaria.vm.easyioFT;

import teltaria.vm.SlotAccessor;

/**
 * easyioFTPlatform::recoveryMode
 */
public final class Acc_easyioFTPlatform_recoveryMode extends SlotAccessor
{

  public final int getInt(Object self)
  {
    return ((easyioFTPlatform)self).recoveryMode;
  }

  public final void setInt(Object self, int val)
  {
    ((easyioFTPlatform)self).recoveryMode = val;
  }
}
