package teltaria.vm.easyioFG;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

/**
 * Universal input. In inputType 3 the raw reading is a pulse count that feeds pulseOut; in any
 * other type it is scaled into out.
 */
public class UI extends Component
{





  // reset the pulse count on a rising edge of resetPulse
  public /*virtual*/ void changed(Slot slot )
  {
    super.changed(slot );
   { {
      if ((slot.name == KitConst.str30 ? 1 : 0) != 0)  { {
        // lastResetPulse is stored on every change of this slot, so holding resetPulse true resets
        // only once.
        if (((lastResetPulse ^ (1)) != 0 && resetPulse != 0) )  { {
          reset();
        } } ;
        lastResetPulse = resetPulse ;
      } } ;
    } }
  }

  public /*virtual*/ void execute()
  {
   { {
      // Channel 0 means unassigned: outputs are zeroed and no hardware call is made.
      if ((((channel & 0xFF) != 0 ? 0 : 1) != 0))  { {
        setFloat(KitConst.slotUI_out, 0f) ; setBool(KitConst.slotUI_digitalOut, (byte) 0);
        return;
      } } ;
    } }
    param1.In1 = (channel & 0xFF) ; param1.In2 = (inputType & 0xFF) ;
    Lib_n.CallFunc(19, param1, Sys.context);
   { {
      if ((((inputType & 0xFF) != 3 ? 0 : 1) != 0))  { {
       { {
          // hardware counter wrapped around
          if ((lastParamOut > (long)param1.Out? 1 : 0) != 0)  { {
            // This adds the last raw reading plus one. A counter read at 65535 and then 3 adds
            // 65536.
            rollOver += (lastParamOut + 1L);
          } } ;
        } }
        setLong(KitConst.slotUI_pulseOut, ((long)param1.Out - pulseStart) + pulseOffset + rollOver) ; lastParamOut = (long)param1.Out ;
        setFloat(KitConst.slotUI_out, 0f) ;
      } } else   { {
        // For example, scaling 0.1 and offset -5 turn a raw 100 into 5.
        setFloat(KitConst.slotUI_out, scaling * (float)param1.Out + offset) ;
      } } ;
    } }
    param2.In1 = (channel & 0xFF) ;
    Lib_n.CallFunc(20, param2, Sys.context);
    setBool(KitConst.slotUI_digitalOut, ((param2.Out != 0 ? 0 : 1) != 0) ? (byte) 0 : (byte) 1);
  }

  public /*virtual*/ void start()
  {
   { {
      if ((((inputType & 0xFF) != 3 ? 0 : 1) != 0))  { {
        param1.In1 = (channel & 0xFF) ; param1.In2 = (inputType & 0xFF) ;
        Lib_n.CallFunc(19, param1, Sys.context);
        // The saved pulseOut becomes the offset, so the count continues from its stored value
        // across a restart.
        pulseStart = (long)param1.Out ; pulseOffset = pulseOut ; rollOver = 0 ;
      } } else   { {
        pulseStart = 0 ;
      } } ;
    } }
  }

  public void reset()
  {
    param1.In1 = (channel & 0xFF) ; param1.In2 = (inputType & 0xFF) ;
    Lib_n.CallFunc(19, param1, Sys.context);
    // The next execute reports pulseOut as 0. setOffset does the same but restarts the count from
    // o.
    pulseStart = (long)param1.Out ; pulseOffset = 0L ; rollOver = 0L ;
  }

  public void setOffset(long o )
  {
    param1.In1 = (channel & 0xFF) ; param1.In2 = (inputType & 0xFF) ;
    Lib_n.CallFunc(19, param1, Sys.context);
    pulseStart = (long)param1.Out ; pulseOffset = o ; rollOver = 0L ;
  }

  public /*virtual*/ void _iInit()
  {
    super._iInit();
    super.type = KitConst.typeUI ;
    inputType = 2 ;
    scaling = 1f ;
    offset = 0f ;
    resetPulse = 0 ;
    param1._iInit();
    param2._iInit();
    lastResetPulse = 0 ;
  }

  public static StrRef channelRange;

  public static StrRef uiTypeRange;

  public byte channel;
  public byte inputType;
  public float out;
  public byte digitalOut;
  public long pulseOut;
  public float scaling;
  public float offset;
  public byte resetPulse;
  public long pulseOffset;
  public long pulseStart;
  public long lastParamOut;
  public long rollOver;
  public Param_Ints_Float param1 = new Param_Ints_Float();
  public Param_Ints_Int param2 = new Param_Ints_Int();
  public byte lastResetPulse;
}
