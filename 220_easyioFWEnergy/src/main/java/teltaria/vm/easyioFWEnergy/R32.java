/*
 * Converts a pressure in `in` into a saturation temperature in `out` by linear interpolation
 * between rows of five parallel 21-row tables. When the in, out or inUnit slot changes, changed()
 * scans adjacent row pairs. It takes the pressure column from inUnit (0 barA, 1 barg, 2 or any
 * other value psig) and the temperature column from outUnit (1 temp_C, anything else temp_F). The
 * first matching pair's result is written through slotR32_out. _iInit defaults to psig input and
 * Fahrenheit output.
 */
package teltaria.vm.easyioFWEnergy;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;

/**
 * Converts R32 refrigerant pressure to saturation temperature by table interpolation.
 */
public class R32 extends Component
{
  public void changed(Slot slot)
  {
    super.changed(slot);
    boolean c;
    boolean c1;
    boolean c2;
    boolean c3;
    c1 = (slot.name == KitConst.str6);
    c2 = (slot.name == KitConst.str7);
    c = (slot.name == KitConst.str8);
    c3 = c;
    // i runs from 0 to 19, so index i+1 stays inside the 21-entry tables. If `in` is above the
    // last pressure in the chosen column, no pair matches and out is not written.
    if (c1 || c2 || c3) for (int i=0; ((i > 21 - 2 ? 0 : 1) != 0);i=i+1)
    {
      float xtemp1;
      float xtemp2;
      float slope;
      xtemp1 = 0.0f;
      xtemp2 = 0.0f;
      float ptemp1 = psig[i+1];
      float ptemp2 = psig[i];
      switch(inUnit)
      {
        case 0: ptemp1 = barA[i+1]; ptemp2 = barA[i]; break;
        case 1: ptemp1 = barg[i+1]; ptemp2 = barg[i]; break;
        case 2: ptemp1 = psig[i+1]; ptemp2 = psig[i]; break;
        default: ptemp1 = psig[i+1]; ptemp2 = psig[i]; break;
      }
      boolean c4;
      // A pair is selected once its upper pressure is at least `in`. For an input below the first
      // row, the pair at i = 0 is used, which extrapolates below -40.
      if (!(ptemp1 < in))
      {
        c4 = true;
      }
      else
      {
        c4 = false;
      }
      if ((c4)) 
      {
        if ((outUnit == 1))
        {
          xtemp1 = temp_C[i+1];
          xtemp2 = temp_C[i];
        }
        else
        {
          xtemp1 = temp_F[i+1];
          xtemp2 = temp_F[i];
        }
        // linear interpolation between table rows i and i+1
        slope = (xtemp1 - xtemp2)*(in - ptemp2)/(ptemp1 - ptemp2) + xtemp2;
        setFloat(KitConst.slotR32_out, slope);
        // Stop at the first bracketing pair so that later rows cannot overwrite out.
        break;
      }
      else
      {
        continue;
      }
    }
  }
  public void _iInit() { super._iInit(); super.type = KitConst.typeR32;
    outUnit = 0;
    inUnit = 2;
  }
  public static int tempSize;
  public static float[] temp_F = {-40.0f, -32.8f, -25.6f, -18.4f, -11.2f, -4.0f, 3.2f, 10.4f, 17.6f, 24.8f, 32.0f, 39.2f, 46.4f, 53.6f, 60.8f, 68.0f, 75.2f, 82.4f, 89.6f, 96.8f, 104.0f};
  public static float[] temp_C = {-40.0f, -36.0f, -32.0f, -28.0f, -24.0f, -20.0f, -16.0f, -12.0f, -8.0f, -4.0f, 0.0f, 4.0f, 8.0f, 12.0f, 16.0f, 20.0f, 24.0f, 28.0f, 32.0f, 36.0f, 40.0f};
  public static float[] barA = {1.77f, 2.12f, 2.52f, 2.97f, 3.48f, 4.06f, 4.71f, 5.43f, 6.24f, 7.14f, 8.13f, 9.22f, 10.43f, 11.74f, 13.18f, 14.75f, 16.45f, 18.30f, 20.29f, 22.45f, 24.78f};
  public static float[] barg = {0.76f, 1.11f, 1.5f, 1.95f, 2.47f, 3.04f, 3.69f, 4.42f, 5.23f, 6.13f, 7.12f, 8.21f, 9.41f, 10.73f, 12.17f, 13.73f, 15.44f, 17.28f, 19.28f, 21.44f, 23.77f};
  public static float[] psig = {11.04f, 16.05f, 21.79f, 28.34f, 35.77f, 44.15f, 53.56f, 64.09f, 75.81f, 88.82f, 103.21f, 119.07f, 136.49f, 155.57f, 176.41f, 199.13f, 223.81f, 250.59f, 279.57f, 310.89f, 344.67f};
  public int outUnit;
  public float out;
  public int inUnit;
  public float in;
  public static StrRef tempRange;
  public static StrRef pressRange;
}
