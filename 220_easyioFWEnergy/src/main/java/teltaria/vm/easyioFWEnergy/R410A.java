/*
 * Converts a pressure in `in` into a saturation temperature by linear interpolation over 39-row
 * tables, always looking pressure up in the psig column. The result goes through slotR410A_out, in
 * the temp_C column when outUnit is 1 and temp_F otherwise. changed() reacts only to the in and
 * out slots. inUnit is a text buffer of size 16 that _iInit fills from str9.
 */
package teltaria.vm.easyioFWEnergy;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;

/**
 * Converts R410A refrigerant pressure (psig) to saturation temperature by table interpolation.
 */
public class R410A extends Component
{
  public void changed(Slot slot)
  {
    super.changed(slot);
    boolean c0;
    boolean c1;
    c0 = (slot.name == KitConst.str6);
    c1 = (slot.name == KitConst.str7);
    // i runs from 0 to 37, so index i+1 stays inside the 39-entry tables.
    if (c0 || c1) for (int i=0; ((i > 39 - 2 ? 0 : 1) != 0);i=i+1)
    {
      float xtemp1;
      float slope;
      xtemp1 = 0.0f;
      float xtemp2 = 0.0f;
      float ptemp1 = psig[i+1];
      float ptemp2 = psig[i];
      // the last row pair is always used, extrapolating beyond the table
      if ((ptemp1 < in) && (i < 39 - 2))
      {
        continue;
      }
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
      // Example: with in = 100 psig and outUnit 0, rows up to i = 13 are skipped, and i = 14 (97.4
      // to 107.75) gives 30 + 5 * (2.6 / 10.35), about 31.26.
      slope = (xtemp1 - xtemp2)*(in - ptemp2)/(ptemp1 - ptemp2) + xtemp2;
      setFloat(KitConst.slotR410A_out, slope);
      break;
    }
  }
  public void _iInit() { super._iInit(); super.type = KitConst.typeR410A;
    outUnit = 0;
    inUnit._iInit(16);
    inUnit.copyFromStr(KitConst.str9);
  }
  public static int tempSize;
  public static float[] temp_F = {-40.0f, -35.0f, -30.0f, -25.0f, -20.0f, -15.0f, -10.0f, -5.0f, 0.0f, 5.0f, 10.0f, 15.0f, 20.0f, 25.0f, 30.0f, 35.0f, 40.0f, 45.0f, 50.0f, 55.0f, 60.0f, 65.0f, 70.0f, 75.0f, 80.0f, 85.0f, 90.0f, 95.0f, 100.0f, 105.0f, 110.0f, 115.0f, 120.0f, 125.0f, 130.0f, 135.0f, 140.0f, 145.0f, 150.0f};
  public static float[] temp_C = {-40.0f, -37.5f, -34.0f, -31.5f, -29.0f, -26.5f, -23.0f, -20.5f, -18.0f, -14.5f, -12.0f, -9.5f, -7.0f, -3.5f, -1.0f, 1.5f, 4.0f, 7.5f, 10.0f, 12.5f, 16.0f, 18.5f, 21.0f, 23.5f, 27.0f, 29.5f, 32.0f, 34.5f, 38.0f, 40.5f, 43.0f, 46.5f, 49.0f, 51.5f, 54.0f, 57.5f, 60.0f, 62.5f, 66.0f};
  public static float[] psig = {10.80f, 14.10f, 17.8f, 21.85f, 26.3f, 31.2f, 36.5f, 42.2f, 48.4f, 55.2f, 62.4f, 70.25f, 78.7f, 87.7f, 97.4f, 107.75f, 118.8f, 130.6f, 143.2f, 156.55f, 170.7f, 185.8f, 201.8f, 218.7f, 236.5f, 255.45f, 275.4f, 296.4f, 318.5f, 341.9f, 366.4f, 392.3f, 419.4f, 447.95f, 477.9f, 509.45f, 542.5f, 577.35f, 613.88f};
  public int outUnit;
  public float out;
  public Buf inUnit = new Buf();
  public float in;
  public static StrRef tempRange;
}
