/*
 * Gets and sets onStartDelay through a cast to the lastwrite base, so any subclass instance is
 * accepted.
 */
package teltaria.vm.easyioFWLastWrite;

import teltaria.vm.SlotAccessor;

public final class Acc_lastwrite_onStartDelay extends SlotAccessor {

  public final int getInt(Object obj) { return ((lastwrite)obj).onStartDelay; }
  public final void setInt(Object obj, int val) { ((lastwrite)obj).onStartDelay = val; }
}
