package teltaria.vm.easyioFG;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Sys;

/**-----------------------------------------------------------------------------
 * UO component
-----------------------------------------------------------------------------*/
public class UO extends Component
{
    static public StrRef channelRange;
    static public StrRef uiTypeRange;

    /**
     * Maximum voltage allowed to write onto the UO channel.
     */
    public static float MAXVOLTAGE;
    /**
     * Maximum current allowed to write onto the UO channel.
     */
    public static float MAXCURRENT;

    public byte channel;
    public byte outputType;
    public float out;
    public float in;
    public float scaling;
    public float offset;

    public Param_Ints_Float param1 = new Param_Ints_Float();  

    // UO Componenets execute method.
    public void execute()
    {
        // Channel 0 means unassigned, so nothing is sent and the out slot keeps its last value.
        // The byte is masked so channels above 127 stay positive.
        if ((channel & 0xff) == 0)
            return;

        param1.In1 = channel & 0xff;

        switch (outputType & 0xff)
        {
            // Voltage(0-10v)
            case 0 :
            {
                param1.In2 = outputType & 0xff;
                // Make sure the voltage doesn't go over 10.0 V
                if (!(in <= 10))
                {
                    param1.Out = 10.0F;
                }

                // Ensure Voltage does not go below 0 V
                else if (in < 0)
                {
                    param1.Out = 0.0F;
                }
                else
                    param1.Out = in;
            }
            break;

            // Voltage(0-20v)
            case 1 :
            {
                param1.In2 = outputType & 0xff;

                // Make sure the voltage doesn't go over 20.0 V
                if (!(in <= 20))
                {
                    param1.Out = 20.0F;
                }

                // Ensure Voltage does not go below 0 V
                else if (in < 0)
                {
                    param1.Out = 0.0F;
                }
                else
                    param1.Out = in;
            }
            break;

            // Switch On/Off with full voltage of input signal
            case 2 :
            {
                // The switch types reuse the range codes of the plain voltage types: 0 for 10 V
                // here, and 1 for 20 V below.
                param1.In2 = 0;

                // Clamp input above 100%.
                if (!(in <= 100))
                {
                    // Turn On output full voltage
                    param1.Out = 10F;
                }

                // Ensure Voltage does not go below 0 V
                else if (in < 0)
                {
                    // Turn Off output
                    param1.Out = 0.0F;
                }
                else
                    // Scale percentage to 0-10 V
                    param1.Out = (in/100) * 10;

            }
            break;


            // Switch On/Off with full 20 V output
            case 3 :
            {
                param1.In2 = 1;

                // Clamp input above 100%.
                if (!(in <= 100))
                {
                    // Turn On output full voltage
                    param1.Out = 20F;
                }

                // Ensure Voltage does not go below 0 V
                else if (in < 0)
                {
                    // Turn Off output
                    param1.Out = 0.0F;
                }
                else
                    // Scale percentage to 0-20 V
                    param1.Out = (in/100) * 20;

            }
            break;

            // Current(4-20mA)
            case 4 :
            {
                // Current output passes the same code 1 as the 20 V range.
                param1.In2 = 1;

                // Ensure the current does not go above 20 mA.
                if (!(in <= 100))
                {
                    // Full scale output
                    param1.Out = 20F;
                }

                // Set the minimum current to 4 mA
                else if (in < 0)
                {
                    // Minimum output
                    param1.Out = 4F;
                }
                else
                    // Scale percentage to 4-20 mA
                    param1.Out = 4 +  (in/100) * (16);
            }
            break;

            default:
                break;
        }
    
        // Scaling and offset are applied after the nominal clamp, so the second switch below is
        // what bounds the value sent to the channel. Example: scaling 2 and offset 1 turn 3 V into
        // 7 V, which later reads back as (7 - 1) / 2 = 3.
        param1.Out = (param1.Out * scaling) + offset; // Scale data
    
        switch (outputType & 0xff)
        {
            // Voltage(0-10v)
            case 0 :
            // Switch On/Off with full voltage of input signal
            case 2 :
            {   // Limit the output to 0 - 10.5 V.
                if ((param1.Out) < 0.0F)
                {
                    param1.Out = 0.0F;
                }
                else if (!(param1.Out <= 10.5F))
                {
                    param1.Out = 10.5F;
                }
            }
            break;

            // Voltage(0-20v)
            // Switch On/Off with full 20 V output
            // Current(4-20mA)
            case 1 :
            case 3 :
            case 4 :
            {   // Limit the output to 0 - 22 (V or mA).
                if ((param1.Out) < 0.0F)
                {
                    param1.Out = 0.0F;
                }
                else if (!(param1.Out <= 22.0F))
                {
                    param1.Out = 22.0F;
                }
            }
            break;


            default:
                break;
        }

        Lib_n.CallFunc(21, param1, Sys.context);

        Lib_n.CallFunc(22, param1, Sys.context);

        // Undo the scaling so the reported value is in unscaled units
        if (VmUtil.floatNE(param1.Out, 0.0F))
            param1.Out = (param1.Out - offset) / scaling;

        // UO always provide actual values to UI objects, so normalize real
        // values into percentages (0% - 100% range)
        switch (outputType & 0xff)
        {
            case 2:
                setFloat(KitConst.slotUO_out, param1.Out/10 * 100);
                break;
            case 3:
                setFloat(KitConst.slotUO_out, param1.Out/20 * 100);
                break;
            case 4:
                // Example: 12 mA reports (12 - 4) / 16 * 100 = 50 %.
                setFloat(KitConst.slotUO_out, ((param1.Out) - 4)/16 * 100);
                break;
            default:
                setFloat(KitConst.slotUO_out, param1.Out);
                break;
        }
    }
 
    public void _iInit()
    {
        super._iInit();
        super.type = KitConst.typeUO;

        // Custom variables
        this.outputType = 0;
        this.in = 0.0F;
        // Scaling starts at 1 and offset at 0 so the scale step and its reversal leave values
        // unchanged by default.
        this.scaling = 1.0F;
        this.offset = 0.0F;

        param1._iInit();
    }//end of impl method

}//end of UO class
