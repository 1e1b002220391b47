/*
 * Exposes OSSSchedule.fallBackOut as a raw byte slot, so any byte value is stored and returned
 * unchanged.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_OSSSchedule_fallBackOut extends SlotAccessor
  {
    
      public final byte getBool(Object obj) { return ((OSSSchedule)obj).fallBackOut; }

      public final void setBool(Object obj, byte val) { ((OSSSchedule)obj).fallBackOut = val; }



  }
