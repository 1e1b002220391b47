/*
 * Mirrors one pulse counting channel held by pulseaccp_n. execute copies the channel's count, unit
 * total and cost total into slots, changed forwards enable, unitPerPulse and costPerUnit, and
 * resetTotalCount asks pulseaccp_n to clear the count. Edits to the rates refresh the affected
 * totals at once instead of waiting for the next execute, and a channel change resends all three
 * settings.
 */
package teltaria.vm.easyio30p;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

/**
 * Pulse Accumulator component
 */
public class PulseAccumulator extends Component
{
//////////////////////////////////////////////////////////////////////////
// Slots                            
//////////////////////////////////////////////////////////////////////////

  public int totalCount;
  public float totalUnit;
  public float totalCost;
  public byte channel;
  public byte enable;
  public float unitPerPulse;
  public float costPerUnit;

//////////////////////////////////////////////////////////////////////////
// Channel Range
//////////////////////////////////////////////////////////////////////////
  
  public static StrRef channelRange;
 
////////////////////////////////////////
// Slot Callback Methods
////////////////////////////////////////
  
  public void resetTotalCount()
  {                                 
    // Clears only on the pulseaccp_n side; the totalCount slot keeps its old value until the next
    // execute reads it back.
    pulseaccp_n.resetTotalCount(channel & 0xff, Sys.context);
  }

  public void execute()
  {
    setInt(KitConst.slotPulseAccumulator_totalCount, pulseaccp_n.getCount(channel & 0xff, Sys.context));
    setFloat(KitConst.slotPulseAccumulator_totalUnit, pulseaccp_n.getTotalUnit(channel & 0xff, Sys.context));
    setFloat(KitConst.slotPulseAccumulator_totalCost, pulseaccp_n.getTotalCost(channel & 0xff, Sys.context));
  }
                                             
  public void changed(Slot slot)
  {
    super.changed(slot);
    if (slot.name == KitConst.str43) pulseaccp_n.setEnable(channel & 0xff, enable, Sys.context);
    else if (slot.name == KitConst.str50) 
    {
      pulseaccp_n.setUnitPerPulse(channel & 0xff, unitPerPulse, Sys.context);
      // Refreshed here so the shown totals follow the new rate immediately; the costPerUnit branch
      // below refreshes totalCost alone.
      setFloat(KitConst.slotPulseAccumulator_totalUnit, pulseaccp_n.getTotalUnit(channel & 0xff, Sys.context));
      setFloat(KitConst.slotPulseAccumulator_totalCost, pulseaccp_n.getTotalCost(channel & 0xff, Sys.context));
    }
    else if (slot.name == KitConst.str51) 
    {
      pulseaccp_n.setCostPerUnit(channel & 0xff, costPerUnit, Sys.context);
      setFloat(KitConst.slotPulseAccumulator_totalCost, pulseaccp_n.getTotalCost(channel & 0xff, Sys.context));
    }
    else if (slot.name == KitConst.str11)
    {
      // a new channel gets all current settings
      pulseaccp_n.setEnable(channel & 0xff, enable, Sys.context);
      pulseaccp_n.setUnitPerPulse(channel & 0xff, unitPerPulse, Sys.context);
      // Unlike the rate branches, this one leaves the total slots for the next execute to refresh.
      pulseaccp_n.setCostPerUnit(channel & 0xff, costPerUnit, Sys.context);
    }
  }

//////////////////////////////////////////////////////////////////////////
// Init
//////////////////////////////////////////////////////////////////////////

  public void _iInit()
  {                    
    super._iInit();
    type = KitConst.typePulseAccumulator;
    // These defaults of 1 stay local until changed is called, since field assignment calls
    // nothing.
    unitPerPulse = 1;
    costPerUnit = 1;
  }   
}
