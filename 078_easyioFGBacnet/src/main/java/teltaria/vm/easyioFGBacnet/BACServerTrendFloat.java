/*
 * Feeds a float input into a BACnet server trend log. Once the configuration is valid, edits to
 * the instance or enable slots claim this object's entry in the shared trendlog table and set the
 * trend's enable state, and edits to the input send the value through BACSvr.setTrendWriteFloat().
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.sys.Slot;

public class BACServerTrendFloat
    extends BACSvrTrendLog
{

  public float in;

  public void changed(Slot slot)
  {
    super.changed(slot);

    if(isConfigOk() == 0)
      return;

    //attribute change...
    if(slot.name == KitConst.str26
        || slot.name == KitConst.str27)
    {
      if(regPoint() != 0)
      {
        if(isValidInstNumber() != 0)
          BACSvr.setTrendEnable(instanceNumber, enable);

        startupWrite = 1;
      }
    }

    else if(slot.name == KitConst.str25)
    {
      writeLogging();
    }
  }

  /**
   * Returns 0 when instanceNumber is -1, when platformVersion is not above 1, or when
   * trendlog[instanceNumber] belongs to another object (status 2); otherwise it records the slot,
   * sets status 0 and returns 1.
   */
  public byte regPoint()
  {
    if(instanceNumber != -1)
    {
      if(BACnetService.platformVersion > 1)
      {
        ;
      }
      else
      {
        setFaultCause(KitConst.str61);
        return 0;
      }

      // Freeing the old slot before the check means keeping the same number works: with
      // lastInstanceNumber 5 and instanceNumber 5, trendlog[5] is cleared and then taken again.
      unregPoint();

      //if not the other one registed on the trendlog object on the
      //same instanceNumber...
      if(trendlog[instanceNumber] == null)
      {
        trendlog[instanceNumber] = this;
        setInt(KitConst.slotBACSvrTrendLog_status, 0);
        setFaultCause(KitConst.str5);
        changed(KitConst.slotBACSvrTrendLog_faultCause);
        lastInstanceNumber = instanceNumber;
        regPointFailed = 0;
        return 1;
      }
      else
      {
        setInt(KitConst.slotBACSvrTrendLog_status, 2);
        setFaultCause(KitConst.str8);
        changed(KitConst.slotBACSvrTrendLog_faultCause);
        lastInstanceNumber = -1;
        regPointFailed = 1;
        return 0;
      }
    }
    else
    {
      lastInstanceNumber = -1;
      regPointFailed = 1;
      return 0;
    }
  }

  public void unregPoint()
  {
    if(lastInstanceNumber != -1)
    {
      if(isConfigOk() != 0)
        BACSvr.setTrendEnable(lastInstanceNumber, (byte)0);
      trendlog[lastInstanceNumber] = null;
      lastInstanceNumber = -1;
    }
  }

  public int getTrendLogType()
  {
    return 4;
  }

  /**
   * Nonzero only when trendlog at instanceNumber points back to this object.
   */
  public byte isValidInstNumber()
  {
    if(instanceNumber >= 0)
      if(trendlog[instanceNumber] == this)
        return 1;

    return 0;
  }

  /**
   * Numbers below 32 pass, e.g. 31 returns 1 and 32 returns 0.
   */
  public byte isValidMaxInstance(int num)
  {
    if(num < 32)
      return 1;

    return 0;
  }

  public void writeLogging()
  {
    BACSvr.setTrendWriteFloat(instanceNumber, in);
  }

  public void _iInit()
  {
    super._iInit();
    type = teltaria.vm.easyioFGBacnet.KitConst.typeBACServerTrendFloat;
  }
}
