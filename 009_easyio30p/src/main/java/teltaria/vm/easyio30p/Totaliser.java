/*
 * Connects a component to one totaliser channel behind ttlsp_n. execute reads back the total, the
 * alarm flag and, when inputSelection is non-zero, the input value; changed forwards each edited
 * setting; and resets are passed straight through. inputSelection decides who owns the input slot:
 * at 0 the component writes it and changed sends it on, otherwise ttlsp_n supplies it and local
 * edits are not forwarded. A channel change resends all nine settings.
 */
package teltaria.vm.easyio30p;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class Totaliser extends Component
{
//////////////////////////////////////////////////////////////////////////
// Slots                            
//////////////////////////////////////////////////////////////////////////

  public float totalValue;
  public byte alarm;
  public byte channel;
  public byte enable;
  public byte alarmEnable;
  public byte alarmManualReset;
  public float input;
  public byte inputSelection;
  public byte rateTimebase;
  public float scaleFactor;
  public float alarmValue;
  public float lowCutOff;

//////////////////////////////////////////////////////////////////////////
// Channel Range
//////////////////////////////////////////////////////////////////////////
  
  public static StrRef channelRange;
  
  public static StrRef inputSelectionRange;
  
  public static StrRef rateTimebaseRange;
  
////////////////////////////////////////
// Slot Callback Methods
////////////////////////////////////////

  public void ResetTotalValue()
  {
    // Clears only on the ttlsp_n side; totalValue updates at the next execute.
    ttlsp_n.resetTotalValue(channel & 0xff, Sys.context);
  } 

  public void resetAlarm()
  {
    ttlsp_n.resetAlarm(channel & 0xff, Sys.context);
  } 

  public void execute()
  {
    setFloat(KitConst.slotTotaliser_totalValue, ttlsp_n.getTotal(channel & 0xff, Sys.context));
    setBool(KitConst.slotTotaliser_alarm, ttlsp_n.getAlarm(channel & 0xff, Sys.context));
    
    // a non-zero selection takes the input from the device
    if ((inputSelection & 0xff) != 0) setFloat(KitConst.slotTotaliser_input, ttlsp_n.getInput(channel & 0xff, Sys.context));
  }
                                             
  public void changed(Slot slot)
  {    
    super.changed(slot);   
    // Each setting maps to one name constant; enable and lowCutOff use str43 and str2, which are
    // declared in other sections of KitConst.
    if (slot.name == KitConst.str43) ttlsp_n.setEnable(channel & 0xff, enable, Sys.context);    
    else if (slot.name == KitConst.str52) ttlsp_n.setAlarmEnable(channel & 0xff, alarmEnable, Sys.context);
    else if (slot.name == KitConst.str53) ttlsp_n.setAlarmResetType(channel & 0xff, alarmManualReset, Sys.context);
    else if (slot.name == KitConst.str54) 
    {
      // For example, with inputSelection 1 an edit to input is dropped here, and the next execute
      // overwrites it with ttlsp_n.getInput.
      if ((inputSelection & 0xff) == 0) ttlsp_n.setInput(channel & 0xff, input, Sys.context);
    }
    else if (slot.name == KitConst.str55) ttlsp_n.setInputSelection(channel & 0xff, inputSelection & 0xff, Sys.context);
    else if (slot.name == KitConst.str56) ttlsp_n.setRateTimeBase(channel & 0xff, rateTimebase & 0xff, Sys.context);
    else if (slot.name == KitConst.str57) ttlsp_n.setScaleFactor(channel & 0xff, scaleFactor, Sys.context);  
    else if (slot.name == KitConst.str58) ttlsp_n.setAlarmValue(channel & 0xff, alarmValue, Sys.context);
    else if (slot.name == KitConst.str2) ttlsp_n.setLowCutOff(channel & 0xff, lowCutOff, Sys.context);
    else if (slot.name == KitConst.str11)
    {        
      // a new channel gets all current settings
      ttlsp_n.setEnable(channel & 0xff, enable, Sys.context);
      ttlsp_n.setAlarmEnable(channel & 0xff, alarmEnable, Sys.context);
      ttlsp_n.setAlarmResetType(channel & 0xff, alarmManualReset, Sys.context);
      // Sent regardless of inputSelection, and before setInputSelection, unlike the str54 branch,
      // which checks the selection first.
      ttlsp_n.setInput(channel & 0xff, input, Sys.context);
      ttlsp_n.setInputSelection(channel & 0xff, inputSelection & 0xff, Sys.context);
      ttlsp_n.setRateTimeBase(channel & 0xff, rateTimebase & 0xff, Sys.context);
      ttlsp_n.setScaleFactor(channel & 0xff, scaleFactor, Sys.context);  
      ttlsp_n.setAlarmValue(channel & 0xff, alarmValue, Sys.context);
      ttlsp_n.setLowCutOff(channel & 0xff, lowCutOff, Sys.context);
    }   
  }

//////////////////////////////////////////////////////////////////////////
// Init
//////////////////////////////////////////////////////////////////////////

  public void _iInit()
  {                    
    super._iInit();
    type = KitConst.typeTotaliser;
    // Only scaleFactor gets a non-zero default; like every other field, it is not sent to ttlsp_n
    // until changed runs.
    scaleFactor = 1;
  }
}
