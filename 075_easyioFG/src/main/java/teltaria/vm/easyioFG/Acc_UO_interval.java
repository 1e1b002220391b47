/*
 * Gives the generic SlotAccessor access to a UO object's int interval field; both methods cast the
 * object to UO, so any other type throws ClassCastException.
 */
package teltaria.vm.easyioFG;

import teltaria.vm.SlotAccessor;

// Acc_UO_interval
public final class Acc_UO_interval extends SlotAccessor 
{

  //////////////////////////////////////////////////////////////////////////
  // get/set
  //////////////////////////////////////////////////////////////////////////

  public final int getInt(Object obj) 
  {
    return ((UO)obj).interval;
  }
  
  public final void setInt(Object obj, int x) 
  {
    ((UO)obj).interval = x;
  }

}
