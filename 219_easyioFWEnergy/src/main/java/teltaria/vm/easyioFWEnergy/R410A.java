/*
 * Turns a gauge pressure on in into a temperature on out by linear interpolation over three
 * parallel static tables: psig, temp_F and temp_C. changed recomputes out whenever in or outUnit
 * changes, taking temperatures from temp_C when outUnit is 1 and from temp_F for any other value.
 */
package teltaria.vm.easyioFWEnergy;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Component;

/**
* R410A is a component to calculate the R410A temp from R410A pressure.
* Configurations:
* <ul>
* <li>in : R410A pressure
* <li>out : calculate R410A temperature
* </ul>
*/
public class R410A
  extends Component
{
  public void changed(teltaria.vm.sys.Slot slot)
  {
    super.changed(slot);
    float t1;
    float t2;
    float p1;
    float p2;
    int i;


        if (!((slot.name == KitConst.inName ) || (slot.name == KitConst.outUnitName )))
          return;
          
        // find the table segment for the input pressure and interpolate linearly
        i = 0;
        // Scans segments 0 to length-2; the bound comes from temp_F while psig and temp_C use the
        // same index, so all three tables must keep equal lengths (39 each) and psig must rise.
        while ( i <= (temp_F.length - 2)) {
          t1 = 0.0F;
          t2 = 0.0F;
          p1 = 0.0F;
          p2 = (psig[i + 1]);
          p1 = (psig[i]);


          // Stops at the first segment whose upper pressure is at least in, or at the last
          // segment, so inputs beyond either end are extrapolated from the end segment. Example:
          // in = 12.45 lies halfway between 10.80 and 14.10, giving -37.5 °F, or -38.75 °C with
          // outUnit 1.
          if (!(p2 < in ) || (i >= (temp_F.length - 2))) {
              if ( outUnit == 1 ) {
                t1 = (temp_C[i + 1]);
                t2 = (temp_C[i]);
              } else {
                t1 = (temp_F[i + 1]);
                t2 = (temp_F[i]);
              }
            
            setFloat(KitConst.slotR410A_out, ((t1 - t2) * (in - p1) / (p2 - p1)) + t2);
            return;
          }
          i++;
        }
  }

  public float out;
  public float in;
  public int outUnit;
  public teltaria.vm.sys.Buf inUnit = new teltaria.vm.sys.Buf();
  static public StrRef tempRange;
  static public int tempSize;
  static public float[] temp_F = new float[]{ -40.00F, -35.00F, -30.00F, -25.00F, -20.00F, -15.00F, -10.00F, -5.00F, 0.00F, 5.00F, 10.00F, 15.00F, 20.00F, 25.00F, 30.00F, 35.00F, 40.00F, 45.00F, 50.00F, 55.00F, 60.00F, 65.00F, 70.00F, 75.00F, 80.00F, 85.00F, 90.00F, 95.00F, 100.00F, 105.00F, 110.00F, 115.00F, 120.00F, 125.00F, 130.00F, 135.00F, 140.00F, 145.00F, 150.00F };
  static public float[] temp_C = new float[]{ -40.00F, -37.50F, -34.00F, -31.50F, -29.00F, -26.50F, -23.00F, -20.50F, -18.00F, -14.50F, -12.00F, 									-9.50F, -7.00F, -3.50F, -1.00F, 1.50F, 4.00F, 7.50F, 10.00F, 
                  12.50F, 16.00F, 18.50F, 21.00F, 23.50F, 27.00F, 29.50F, 32.00F, 34.50F, 38.00F, 40.50F, 43.00F, 46.50F, 49.00F, 51.50F, 54.00F, 57.50F,
                  60.00F, 62.50F, 66.00F };
  static public float[] psig = new float[]{ 10.80F, 14.10F, 17.80F, 21.85F, 26.30F, 31.20F, 36.50F, 42.20F, 48.40F, 55.20F, 62.40F, 70.25F,
                  78.70F, 87.70F, 97.40F, 107.75F, 118.80F, 130.60F, 143.20F, 156.55F, 170.70F, 185.80F, 201.80F, 218.70F, 236.50F, 255.45F,
                  275.40F, 296.40F, 318.50F, 341.90F, 366.40F, 392.30F, 419.40F, 447.95F, 477.90F, 509.45F, 542.50F, 577.35F, 613.88F };

  public void _iInit()
  {
    super._iInit();
    ((Component)this).type = KitConst.typeR410A;
    outUnit = 0;
    // inUnit only holds a label with room for 16 bytes; the calculation never reads it.
    inUnit._iInit(16);
    inUnit.copyFromStr(KitConst.psigUnit);
    
  }

}
