/*
 * Returns the object held in OSSSchedule.nextScheduleSource as it is stored; this accessor only
 * reads.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_OSSSchedule_nextScheduleSource extends SlotAccessor
  {
    
      public final Object getBuf(Object obj) { return ((OSSSchedule)obj).nextScheduleSource; }




  }
