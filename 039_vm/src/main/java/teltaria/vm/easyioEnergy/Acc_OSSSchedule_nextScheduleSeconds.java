/*
 * Gets and sets the long nextScheduleSeconds of an OSSSchedule directly, keeping the full 64-bit
 * value with no conversion.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_OSSSchedule_nextScheduleSeconds extends SlotAccessor
  {
    
      public final long getLong(Object obj) { return ((OSSSchedule)obj).nextScheduleSeconds; }

      public final void setLong(Object obj, long val) { ((OSSSchedule)obj).nextScheduleSeconds = val; }



  }
