/*
 * Returns the object held in OptimizedStartStop.message itself; this accessor only reads.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_OptimizedStartStop_message extends SlotAccessor
  {
    
      public final Object getBuf(Object obj) { return ((OptimizedStartStop)obj).message; }




  }
