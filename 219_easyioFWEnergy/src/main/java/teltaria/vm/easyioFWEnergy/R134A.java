/*
 * Converts a pressure on the in slot into a temperature on out by evaluating a sixth-degree
 * polynomial each time in changes.
 */
package teltaria.vm.easyioFWEnergy;

import teltaria.vm.sys.Component;

/**
* R134A is a component to calculate the R134A temp from R134A pressure.
* Configurations:
* <ul>
* <li>in : R134A pressure
* <li>out : calculate R134A temperature
* </ul>
*/
public class R134A
  extends Component
{
  public void changed(teltaria.vm.sys.Slot slot)
  {
    super.changed(slot);

          // Only a change to in triggers the calculation; the name is compared by reference
          // against the shared constant.
          if (slot.name == KitConst.inName )
        {
          // evaluate the polynomial in powers of the input pressure
          A2 = in;
          // The interleaved divisions scale the terms to coefficients -4e-13, 6e-10, -3e-7, 9e-5,
          // -0.0158, 1.89 and -10.94 for powers six down to zero, so in = 0 yields -10.94.
          P2 = (A2 * A2);
      P3 = P2 * A2;
      P4 = P3 * A2;
      P5 = P4 * A2;
      P6 = P5 * A2;
          A3 = ((float)(-4) * P6);
          A3 /= 1000;
          A3 += (float)(6) * P5;
          A3 /= 1000;
          A3 += (float)(-3) * P4;
          A3 /= 100;
          A3 += (float)(9) * P3;
          A3 /= 1000;
          A3 += (float)(-1.58) * P2;
          A3 /= 100;
          A3 += (float)(1.89) * A2;
          A3 += (float)(-10.94);
          setFloat(KitConst.slotR134A_out, A3);
        }
  }

  public float A2;
  public float A3;
  public float P2;
  public float P3;
  public float P4;
  public float P5;
  public float P6;
  public float out;
  public float in;

  public void _iInit()
  {
    super._iInit();
    ((Component)this).type = KitConst.typeR134A;

  }

}
