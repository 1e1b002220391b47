/*
 * Gets and sets the int numDelay.updateInterval; an object that is not a numDelay throws
 * ClassCastException.
 */
package teltaria.vm.easyioLimKit;

import teltaria.vm.SlotAccessor;

final public class Acc_numDelay_updateInterval extends SlotAccessor
{ 
  public final int getInt(Object obj) 
  {
    return ((numDelay)obj).updateInterval;
  }

  public final void setInt(Object obj, int val) 
  {
    ((numDelay)obj).updateInterval = val;
  }
}
