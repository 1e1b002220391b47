/*
 * Registers an integer-valued trend log as a BACnet server object and forwards its `in` value to
 * the native trend log. `changed` reacts to slot updates. One set of slots triggers `regPoint`,
 * which frees any earlier slot through `unregPoint` and then claims
 * `BACSvrTrendLog.trendlog[instanceNumber]`. Another slot triggers `writeLogging`.
 * `lastInstanceNumber` records which table slot this object holds, so that it can be released
 * later.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;

public class BACServerTrendInt
  extends BACSvrTrendLog
{
  /**
   * Integer sample that `writeLogging` sends under the current instance number.
   */
  public int in;
  
  public void changed(Slot slot)
  {
    super.changed(slot);
    // `super.changed` has already run, so while `isConfigOk` reports 0 only this subclass's
    // re-registration and writes are skipped.
    if (isConfigOk() == 0) {
      return;
    }
    if ((slot.name == KitConst.str26) || (slot.name == KitConst.str27))
    {
      // instance number or enable changed: re-register and push the enable state
      if (regPoint() != 0)
      {
        if (isValidInstNumber() != 0) {
          BACSvr.setTrendEnable(super.instanceNumber, super.enable);
        }
        // Set whenever registration succeeds, even if the instance check above fails.
        super.startupWrite = 1;
      }
    }
    else if (slot.name == KitConst.str25)
    {
      writeLogging();
    }
  }
  
  public byte regPoint()
  {
    if (super.instanceNumber != -1)
    {
      // On platform version 1 or lower, registration is refused with a fault cause, and
      // `lastInstanceNumber` and `regPointFailed` are left unchanged.
      if (BACnetService.platformVersion <= 1)
      {
        setFaultCause(KitConst.str61);
        return 0;
      }
      // Frees the slot held before, so re-registering under the same number finds that slot empty
      // instead of colliding with itself.
      unregPoint();
      if (BACSvrTrendLog.trendlog[super.instanceNumber] == null)
      {
        BACSvrTrendLog.trendlog[super.instanceNumber] = this;
        setInt(KitConst.slotBACSvrTrendLog_status, 0);
        setFaultCause(KitConst.str5);
        changed(KitConst.slotBACSvrTrendLog_faultCause);
        super.lastInstanceNumber = super.instanceNumber;
        super.regPointFailed = 0;
        return 1;
      }
      // The slot is held by another object, so this one ends unregistered, with status 2 and a
      // fault cause.
      setInt(KitConst.slotBACSvrTrendLog_status, 2);
      setFaultCause(KitConst.str8);
      changed(KitConst.slotBACSvrTrendLog_faultCause);
      super.lastInstanceNumber = -1;
      super.regPointFailed = 1;
      return 0;
    }
    // An instance number of -1 means no registration is attempted.
    super.lastInstanceNumber = -1;
    super.regPointFailed = 1;
    return 0;
  }
  
  public void unregPoint()
  {
    if (super.lastInstanceNumber != -1)
    {
      if (isConfigOk() != 0) {
        BACSvr.setTrendEnable(super.lastInstanceNumber, (byte)0);
      }
      BACSvrTrendLog.trendlog[super.lastInstanceNumber] = null;
      super.lastInstanceNumber = -1;
    }
  }
  
  public int getTrendLogType()
  {
    return 4;
  }
  
  public byte isValidInstNumber()
  {
    if (super.instanceNumber >= 0)
    {
      // Valid only if this exact object still occupies the slot, that is, `regPoint` succeeded and
      // nothing replaced it.
      if (BACSvrTrendLog.trendlog[super.instanceNumber] != this) {
        return 0;
      }
      return 1;
    }
    return 0;
  }
  
  public byte isValidMaxInstance(int instance)
  {
    // Accepts instances 0 to 31; 32 and above are rejected.
    if (instance >= 32) {
      return 0;
    }
    return 1;
  }
  
  public void writeLogging()
  {
    BACSvr.setTrendWriteInt(super.instanceNumber, this.in);
  }
  
  public void _iInit()
  {
    super._iInit();
    // Assigned after `super._iInit`, so this type is the value left in place.
    this.type = KitConst.typeBACServerTrendInt;
  }
}
