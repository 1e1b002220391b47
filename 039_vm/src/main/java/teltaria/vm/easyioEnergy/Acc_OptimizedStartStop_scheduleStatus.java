/*
 * Exposes OptimizedStartStop.scheduleStatus as a raw byte flag; get and set do not convert or
 * normalise it.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_OptimizedStartStop_scheduleStatus extends SlotAccessor
  {
    
      public final byte getBool(Object obj) { return ((OptimizedStartStop)obj).scheduleStatus; }

      public final void setBool(Object obj, byte val) { ((OptimizedStartStop)obj).scheduleStatus = val; }



  }
