/*
 * Maps the int slot straight onto OSSSchedule.nullOn, so every int value, negative ones included,
 * round-trips exactly.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_OSSSchedule_nullOn extends SlotAccessor
  {
    
      public final int getInt(Object obj) { return ((OSSSchedule)obj).nullOn; }

      public final void setInt(Object obj, int val) { ((OSSSchedule)obj).nullOn = val; }



  }
