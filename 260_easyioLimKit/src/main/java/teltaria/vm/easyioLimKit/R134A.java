/*
 * Evaluates a fixed sixth-order polynomial of in and writes it to out whenever the in slot
 * changes. The powers and the running sum are kept in the public float fields A2 through P6.
 */
package teltaria.vm.easyioLimKit;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;

/**
  *
  * R134A: out is a sixth-order polynomial of in.
  */
public class R134A extends Component
{

  
  public float out;

  public float in;

  public float A2;

  public float A3;

  public float P2;

  public float P3;

  public float P4;

  public float P5;

  public float P6;

//////////////////////////////////////////////////////////////////////////
// Callbacks
//////////////////////////////////////////////////////////////////////////

  @Override
  public void changed(Slot slot)
  {
    super.changed(slot);
    {
      // in
      if (slot.name == KitConst.strIn)
      {
            A2 = in;
            P2 = A2 * A2;
            P3 = P2 * A2;
            P4 = P3 * A2;
            P5 = P4 * A2;
            P6 = P5 * A2;

            // The interleaved divisions scale the earlier terms, so the result works out to
            // -4e-13x^6 + 6e-10x^5 - 3e-7x^4 + 9e-5x^3 - 0.0158x^2 + 1.89x - 10.94. For example,
            // in 0 gives -10.94 and in 10 gives about 6.467.
            A3 = -4 * P6;
            A3 /= 1000;
            A3 += 6 * P5;
            A3 /= 1000;
            A3 += -3 * P4;
            A3 /= 100;
            A3 += 9 * P3;
            A3 /= 1000;
            A3 += -1.58f * P2;
            A3 /= 100;
            A3 += 1.89f * A2;
            A3 += -10.94f;

                          setFloat(KitConst.slotR134A_out, A3);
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
    super.type = KitConst.typeR134A;
  }

            }
