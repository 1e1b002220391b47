/*
 * Returns the object held in OSSSchedule.nextSchedule itself, not a copy; this accessor only
 * reads.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_OSSSchedule_nextSchedule extends SlotAccessor
  {
    
      public final Object getBuf(Object obj) { return ((OSSSchedule)obj).nextSchedule; }




  }
