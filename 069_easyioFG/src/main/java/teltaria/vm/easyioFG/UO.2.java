package teltaria.vm.easyioFG;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Sys;

public class UO extends Component
{





  public /*virtual*/ void execute()
  {
   { {
      // No output is driven while EasyIOPlatform.sqlStartup is nonzero.
      if (((EasyIOPlatform.sqlStartup != 0)))  { {
        return;
      } } ;
    } }
   { {
      if ((((channel & 0xFF) != 0 ? 0 : 1) != 0))  { {
        return;
      } } ;
    } }
   { {
      param1.In1 = (channel & 0xFF) ;
      // Type 0 input is clamped to 0..10 and type 1 to 0..20. The percent types 2 to 4 are only
      // floored here.
      switch (outputType & 0xFF )
      {
        case 0:  { {
          param1.In2 = (outputType & 0xFF) ;
          if ((in <= 10 ? 0 : 1) != 0)  { {
            param1.Out = 10 ;
          } } else   { {
            if ((in < 0 ? 1 : 0) != 0)  { {
              param1.Out = 0 ;
            } } else   {
              param1.Out = in ;
            } ;
          } } ;
          break;
        } }
        case 1:  { {
          param1.In2 = (outputType & 0xFF) ;
          if ((in <= 20 ? 0 : 1) != 0)  { {
            param1.Out = 20 ;
          } } else   { {
            if ((in < 0 ? 1 : 0) != 0)  { {
              param1.Out = 0 ;
            } } else   {
              param1.Out = in ;
            } ;
          } } ;
          break;
        } }
        case 2:  { {
          // Percent types pass 0 or 1 in In2, the same hardware modes that types 0 and 1 pass
          // directly.
          param1.In2 = 0 ;
          if ((in < 0 ? 1 : 0) != 0)  { {
            param1.Out = 0 ;
          } } else   {
            param1.Out = in ;
          } ;
          break;
        } }
        case 3:  { {
          param1.In2 = 1 ;
          if ((in < 0 ? 1 : 0) != 0)  { {
            param1.Out = 0 ;
          } } else   {
            param1.Out = in ;
          } ;
          break;
        } }
        case 4:  { {
          param1.In2 = 1 ;
          if ((in < 0 ? 1 : 0) != 0)  { {
            param1.Out = 4 ;
          } } else   {
            param1.Out = in ;
          } ;
          break;
        } }
        default:  { {
          break;
        } }
      } ;
    } }
    // Scaling and offset are applied after the input clamp, so the result can leave that range.
    // The final limits below catch it.
    param1.Out = (scaling * (float)param1.Out) + offset ;
    // percent modes are converted to volts or milliamps
   { {
      switch (outputType & 0xFF )
      {
        // Case 0 falls through to case 1, and both leave the value unchanged.
        case 0:  { {
        } }
        case 1:  { {
          param1.Out = param1.Out ;
          break;
        } }
        case 2:  { {
          param1.Out = (param1.Out /100) * 10 ;
          break;
        } }
        case 3:  { {
          param1.Out = (param1.Out /100) * 20 ;
          break;
        } }
        case 4:  { {
          // 4-20 conversion: 50% gives 50/100 * 16 + 4 = 12.
          param1.Out = (param1.Out /100) * (20 -4) + 4 ;
          break;
        } }
        default:  { {
          break;
        } }
      } ;
    } }
   { {
      // Case 0 falls into 2, and cases 1 and 3 fall into 4. Voltage modes end within 0..10.5 and
      // current modes within 0..22.
      switch (outputType & 0xFF )
      {
        case 0:  { {
        } }
        case 2:  { {
          if ((param1.Out < 0 ? 1 : 0) != 0)  { {
            param1.Out = 0 ;
          } } else   {
            if ((param1.Out <= 10.5F ? 0 : 1) != 0)  { {
              param1.Out = 10.5F ;
            } } } ;
          break;
        } }
        case 1:  { {
        } }
        case 3:  { {
        } }
        case 4:  { {
          if ((param1.Out < 0 ? 1 : 0) != 0)  { {
            param1.Out = 0 ;
          } } else   {
            if ((param1.Out <= (22 ) ? 0 : 1) != 0)  { {
              param1.Out = 22 ;
            } } } ;
          break;
        } }
        default:  { {
          break;
        } }
      } ;
    } }
   { {
      Lib_n.CallFunc(21, param1, Sys.context);
    } }
   { {
      Lib_n.CallFunc(22, param1, Sys.context);
    } }
   { {
      // Percent types report the written value back as a percent, so 12 on type 4 reads 50 and the
      // 10.5 cap on type 2 reads 105. Other types report the value unchanged.
      switch ((outputType & 0xFF) -2 )
      {
        case 0:  { {
          setFloat(KitConst.slotUO_out, (param1.Out/10 ) * 100 ) ;
          break;
        } }
        case 1:  { {
          setFloat(KitConst.slotUO_out, (param1.Out/20 ) * 100 ) ;
          break;
        } }
        case 2:  { {
          setFloat(KitConst.slotUO_out, ((param1.Out-4 )/16 ) * 100 ) ;
          break;
        } }
        default:  { {
          setFloat(KitConst.slotUO_out, param1.Out ) ;
          break;
        } }
      } ;
    } }
  }

  public /*virtual*/ void _iInit()
  {
    super._iInit();
    super.type = KitConst.typeUO ;
    outputType = 0 ;
    in = 0 ;
    scaling = 1F ;
    offset = 0 ;
    param1._iInit();
  }

  public static StrRef channelRange;

  public static StrRef uiTypeRange;

  public static float MAXVOLTAGE;
  public static float MAXCURRENT;
  public byte channel;
  public byte outputType;
  public float out;
  public float in;
  public float scaling;
  public float offset;
  public Param_Ints_Float param1 = new Param_Ints_Float();
}
