/*
 * Maps a pressure reading to a temperature by piecewise-linear interpolation over parallel
 * 21-entry tables. When in, inUnit or outUnit changes, changed walks the segments in order. It
 * picks the pressure table chosen by inUnit and the temperature table chosen by outUnit, then
 * writes the interpolated value to out with setFloat. _iInit sets the type handle and the default
 * units.
 */
package teltaria.vm.easyioLimKit;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;

/**
  *
  * R32: converts pressure (in) to temperature (out) by linear
  * interpolation in the tables below.
  */
public class R32 extends Component
{


  public int outUnit;
  public float out;

  public int inUnit;
  public float in;
  public static StrRef tempRange;

  public static int tempSize;

  public static float[] temp_F;

    static
    {
      temp_F = new float[]{ -40.0f, -32.8f, -25.6f, -18.4f, -11.2f, -4.0f, 3.2f, 10.4f, 17.6f, 24.8f, 32f, 39.2f, 46.4f, 53.6f, 60.8f, 68f, 75.2f, 82.4f, 89.6f, 96.8f, 104f  }
;
    }

  public static float[] temp_C;

    static
    {
      temp_C = new float[]{ -40f, -36f, -32f, -28f, -24f, -20f, -16f, -12f, -8f, -4f, 0f, 4f, 8f, 12f, 16f, 20f, 24f, 28f, 32f, 36f, 40f  }
;
    }

  public static StrRef pressRange;

  public static float[] barA;

    static
    {
      barA = new float[]{ 1.77f, 2.12f, 2.52f, 2.97f, 3.48f, 4.06f, 4.71f, 5.43f, 6.24f, 7.14f, 8.13f, 9.22f, 10.43f, 11.74f, 13.18f, 14.75f, 16.45f, 18.3f, 20.29f, 22.45f, 24.78f  }
;
    }

  public static float[] barg;

    static
    {
      barg = new float[]{ 0.76f, 1.11f, 1.5f, 1.95f, 2.47f, 3.04f, 3.69f, 4.42f, 5.23f, 6.13f, 7.12f, 8.21f, 9.41f, 10.73f, 12.17f, 13.73f, 15.44f, 17.28f, 19.28f, 21.44f, 23.77f  }
;
    }

  public static float[] psig;

    static
    {
      psig = new float[]{ 11.04f, 16.05f, 21.79f, 28.34f, 35.77f, 44.15f, 53.56f, 64.09f, 75.81f, 88.82f, 103.21f, 119.07f, 136.49f, 155.57f, 176.41f, 199.13f, 223.81f, 250.59f, 279.57f, 310.89f, 344.67f  }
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
      // in, outUnit, inUnit
      if ((slot.name == KitConst.strIn) || (slot.name == KitConst.strOutUnit)|| (slot.name == KitConst.strInUnit))
      {
        float per = 0.5f;
        float lowSample = 0.0f;
        float highSample = 0.0f;

        // the tables hold 21 entries
        for (int i=0; i < (21 -1); i++)
        {
            
            lowSample = psig[i];
            highSample = psig[i+1];
            {
                // pick the pressure table for inUnit
                {
                    // inUnit 0 selects barA and 1 selects barg; 2 or any other value selects psig,
                    // so an out-of-range unit is still converted as psig.
                    switch (inUnit)
                    {
                      case 0:
                          lowSample = barA[i];
                          highSample = barA[i+1];
                      break;
                      case 1:
                          lowSample = barg[i];
                          highSample = barg[i+1];
                      break;
                      case 2:
                          lowSample = psig[i];
                          highSample = psig[i+1];
                      break;
                      default:
                          lowSample = psig[i];
                          highSample = psig[i+1];
                      break;
                    }
                }
              
                // Takes the first segment whose upper pressure reaches in, which relies on each
                // pressure table ascending. A reading below the first entry lands in segment 0 and
                // extrapolates below its lowest temperature. A reading above the last entry
                // matches no segment, so out keeps its previous value.
                if (highSample >= in)
                {
                    float outputRange = 0.0f;
                    float outputLow = 0.0f;
                    float outputHigh = 0.0f;
                    // outUnit 1 picks temp_C; every other value, including the default 0, picks
                    // temp_F.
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

                    // Example with inUnit 2, outUnit 0 and in 20: segment 1 (16.05 to 21.79)
                    // matches, so out = 7.2 * 3.95 / 5.74 + (-32.8), about -27.85. Two equal
                    // neighbouring pressures would make the divisor zero.
                    float outValue = outputRange * (in - lowSample) / (highSample - lowSample) + outputLow;
                    setFloat(KitConst.slotR32_out, outValue);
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
    super.type = KitConst.typeR32;
    {
        outUnit = 0; // default to (Fahrenheit)
        inUnit = 2; // default to (psig)
    }
  }

            }
