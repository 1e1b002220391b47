/*
 * Maps a psig pressure to a temperature by piecewise-linear interpolation over parallel 39-entry
 * tables. The conversion reruns whenever in or outUnit changes and is written to out with
 * setFloat. Unlike R32, changed reads only the psig table, and inUnit is a text buffer that _iInit
 * fills with "psig" rather than a numeric selector.
 */
package teltaria.vm.easyioLimKit;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;

/**
  *
  * R410A: converts pressure in psig (in) to temperature (out) by linear
  * interpolation in the tables below.
  */
public class R410A extends Component
{
  public int outUnit;
  public float out;

  public Buf inUnit = new Buf();

  public float in;

  public static StrRef tempRange;

  public static int tempSize;

  public static float[] temp_F;

    static
    {
      temp_F = new float[]{ -40.0f, -35.0f, -30.0f, -25.0f, -20.0f, -15.0f, -10.0f, -5.0f, 0.0f, 5.0f, 10.0f, 15.0f, 20.0f, 25.0f, 30.0f, 35.0f, 40.0f, 45.0f, 50.0f, 55.0f, 60.0f, 65.0f, 70.0f, 75.0f, 80.0f, 85.0f,  90.0f, 95.0f, 100.0f, 105.0f, 110.0f, 115.0f, 120.0f, 125.0f, 130.0f, 135.0f, 140.0f, 145.0f, 150.0f  }
;
    }

  public static float[] temp_C;

    static
    {
      temp_C = new float[]{ -40.0f, -37.5f, -34.0f, -31.5f, -29.0f, -26.5f, -23.0f, -20.5f, -18.0f, -14.5f, -12.0f, -9.5f, -7.0f, -3.5f, -1.0f, 1.5f, 4.0f, 7.5f, 10.0f, 12.5f, 16.0f, 18.5f, 21.0f, 23.5f, 27.0f, 29.5f, 32.0f, 34.5f, 38.0f, 40.5f, 43.0f, 46.5f, 49.0f, 51.5f, 54.0f, 57.5f, 60.0f, 62.5f, 66.0f  }
;
    }



  public static float[] psig;

    static
    {
      psig = new float[]{ 10.8f, 14.1f, 17.8f, 21.85f, 26.3f, 31.2f, 36.5f, 42.2f, 48.4f, 55.2f, 62.4f, 70.25f, 78.7f, 87.7f, 97.4f, 107.75f, 118.8f, 130.6f, 143.2f, 156.55f, 170.7f, 185.8f, 201.8f, 218.7f, 236.5f, 255.45f, 275.4f, 296.4f, 318.5f, 341.9f, 366.4f, 392.3f, 419.4f, 447.95f, 477.9f, 509.45f, 542.5f, 577.35f, 613.88f }
;
    }
//////////////////////////////////////////////////////////////////////////
// Callbacks
//////////////////////////////////////////////////////////////////////////

  @Override
  public void changed(Slot slot)
  {
    super.changed(slot);
    {
      // in, outUnit
      if ((slot.name == KitConst.strIn) || (slot.name == KitConst.strOutUnit))
      {
        float per = 0.5f;
        float lowSample = 0.0f;
        float highSample = 0.0f;

        // the tables hold 39 entries; the last segment extrapolates
        for (int i=0; i < (39 -1); i++)
        {
            
            // lowSample and highSample bound segment i. The loop stops at i = 37 so that i + 1
            // stays within the 39-entry tables.
            lowSample = psig[i];
            highSample = psig[i+1];
            {
                // The second test forces the final segment once the loop reaches i = 37, so any
                // reading above 613.88 extrapolates along its slope and out is always written.
                // Below 10.8, segment 0 extrapolates the same way. For example, in 650 gives 145 +
                // 5 * 72.65 / 36.53, about 154.94, with outUnit 0.
                if ((highSample >= in) || (i >= 39-2))
                {
                    float outputRange = 0.0f;
                    float outputLow = 0.0f;
                    float outputHigh = 0.0f;
                    // outUnit 1 picks temp_C; any other value picks temp_F.
                    if (outUnit == 1)
                    {
                        outputLow = temp_C[i];
                        outputHigh = temp_C[i+1];
                    }
                    else
                    {
                        outputLow = temp_F[i];
                        outputHigh = temp_F[i+1];
                    }
                    outputRange = (outputHigh - outputLow);

                    // Example: in 100 falls in segment 14 (97.4 to 107.75), giving 30 + 5 * 2.6 /
                    // 10.35, about 31.26, with outUnit 0.
                    float outValue = outputRange * (in - lowSample) / (highSample - lowSample) + outputLow;
                    setFloat(KitConst.slotR410A_out, outValue);
                    return;
                }
                
            }
        }

      }
    }
  }

//////////////////////////////////////////////////////////////////////////
// Lifecycle
//////////////////////////////////////////////////////////////////////////

  @Override
  public void _iInit()
  {
    super._iInit();
    super.type = KitConst.typeR410A;
    {
        outUnit = 0; // default to (Fahrenheit)
        inUnit._iInit(16);
        inUnit.copyFromStr(KitConst.strPsig);
    }
  }

            }
