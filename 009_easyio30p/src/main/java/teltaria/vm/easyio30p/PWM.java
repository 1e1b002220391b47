/*
 * Binds a component to one pulse width modulation channel. changed pushes each edited setting to
 * pwmp_n for that channel, and execute reads the channel's output state and actual duty cycle back
 * into the out and dutyCycle slots. A change of channel resends all five settings, so the newly
 * selected channel starts with the component's current values.
 */
package teltaria.vm.easyio30p;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

/**
 * Pulse Width Modulation component
 */
public class PWM extends Component
{
//////////////////////////////////////////////////////////////////////////
// Slots                            
//////////////////////////////////////////////////////////////////////////

  public byte out;
  public float dutyCycle;
  public byte channel;
  public byte enable;
  public float setDutyCycle;
  public float scaleLow;
  public float scaleHigh;
  public int period;
    
//////////////////////////////////////////////////////////////////////////
// PWM Channel Range
//////////////////////////////////////////////////////////////////////////
  
  public static StrRef channelRange;

////////////////////////////////////////
// Slot Callback Methods
////////////////////////////////////////

  public void execute()
  {
    // channel & 0xff turns the signed byte into 0..255; for example, a stored byte of -56 becomes
    // channel 200.
    setBool(KitConst.slotPWM_out, pwmp_n.get(channel & 0xff, Sys.context));
    setFloat(KitConst.slotPWM_dutyCycle, pwmp_n.getDutyCycle(channel & 0xff, Sys.context));
  }
                                             
  public void changed(Slot slot)
  {
    super.changed(slot);
    // super.changed runs first; names are compared with ==, so the slot's name must be the same
    // StrRef object as the KitConst constant.
    if (slot.name == KitConst.str43) pwmp_n.setEnable(channel & 0xff, enable, Sys.context);
    else if (slot.name == KitConst.str0) pwmp_n.setInputLowScale(channel & 0xff, scaleLow, Sys.context);
    else if (slot.name == KitConst.str1) pwmp_n.setInputHighScale(channel & 0xff, scaleHigh, Sys.context);
    else if (slot.name == KitConst.str48) pwmp_n.setPeriod(channel & 0xff, period, Sys.context);
    else if (slot.name == KitConst.str49) pwmp_n.setSetDutyCycle(channel & 0xff, setDutyCycle, Sys.context);
    else if (slot.name == KitConst.str11)
    {       
      // a new channel gets all current settings
      pwmp_n.setEnable(channel & 0xff, enable, Sys.context);
      pwmp_n.setInputLowScale(channel & 0xff, scaleLow, Sys.context);
      pwmp_n.setInputHighScale(channel & 0xff, scaleHigh, Sys.context);
      pwmp_n.setPeriod(channel & 0xff, period, Sys.context);
      pwmp_n.setSetDutyCycle(channel & 0xff, setDutyCycle, Sys.context);
    }
  }

//////////////////////////////////////////////////////////////////////////
// Init
//////////////////////////////////////////////////////////////////////////

  public void _iInit()
  {                    
    super._iInit();
    type = KitConst.typePWM;
    // Plain field assignments trigger no changed call, so these defaults reach pwmp_n only once a
    // setting or the channel is changed; scaleLow and enable stay at 0.
    setDutyCycle = 50;        
    scaleHigh = 100;
    period = 500;
  }
}
