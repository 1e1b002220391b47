/*
 * Drives the boolean out from processValue against setPoint using separate cut-in and cut-out
 * thresholds, keeping the previous out between them as a deadband. perform runs on start and
 * whenever enable, setPoint, processValue or either offset changes; a zero enable forces out to 0.
 */
package teltaria.vm.easyioLib;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;

/**
 * Thermostat: switches out by comparing processValue with setPoint plus cut-in/cut-out offsets.
 */
public class Thermostat
  extends Component
{ 
  public void perform()
  {
    if (enable == 0)
    {
      setBool(KitConst.slotThermostat_out, (byte)0);
      return;
    }
    
    // Start by assuming the same state - compensates for deadband
    byte newOut = out;
    
    // Cut In
    if(!(cutInOffset < 0f))
    {
      // A nonnegative offset switches on once processValue reaches setPoint plus the offset; a
      // negative one switches on at or below it.
      if(!(processValue < setPoint + cutInOffset))
        newOut = 1;
    }
    else
    {
      if(processValue <= setPoint + cutInOffset)
        newOut = 1;
    }
    
    // Cut Out
    if(!(cutOutOffset < 0f))
    {
      // Cut-out is checked after cut-in, so when both thresholds are met out goes to 0.
      if(!(processValue < setPoint + cutOutOffset))
        newOut = 0;
    }
    else
    {
      if(processValue <= setPoint + cutOutOffset)
        newOut = 0;
    }
    
    if (newOut == 1)
    {
      setBool(KitConst.slotThermostat_out, (byte)1);
    }
    else
    {
      setBool(KitConst.slotThermostat_out, (byte)0);    
    }
  }

  public void changed(Slot slot)
  {
    super.changed(slot);
    if (slot.name == KitConst.nameEnable ||
        slot.name == KitConst.nameSetPoint ||
        slot.name == KitConst.nameProcessValue ||
        slot.name == KitConst.nameCutInOffset ||
        slot.name == KitConst.nameCutOutOffset
        )
    {
      perform();
    }
  }

  public void start()
  {
    perform();
  }
  
  // Out
  public byte   out;
  
  // In
  public byte   enable;
  public float  setPoint;
  public float  processValue;
  public float  cutInOffset;
  public float  cutOutOffset;
    
//////////////////////////////////////////////////////////////////////////
// Init
//////////////////////////////////////////////////////////////////////////
  
  public void _iInit()
  {
    super._iInit();
    super.type = KitConst.typeThermostat;
    // With these defaults and setPoint 20: processValue 21 turns out on, 19 turns it off, and 20
    // keeps the previous state.
    cutInOffset = 1.0f;
    cutOutOffset = -1.0f;
  }
  
}
