/*
 * Gets and sets the long calculatedCommandTimeSecond of an OptimizedStartStop, casting the Object
 * argument first, so an argument of the wrong type throws ClassCastException.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_OptimizedStartStop_calculatedCommandTimeSecond extends SlotAccessor
  {
    
      public final long getLong(Object obj) { return ((OptimizedStartStop)obj).calculatedCommandTimeSecond; }

      public final void setLong(Object obj, long val) { ((OptimizedStartStop)obj).calculatedCommandTimeSecond = val; }



  }
