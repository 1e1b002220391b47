/*
 * execute writes the sign-flipped input to out on every scan, so an input of 0.0 gives -0.0.
 */
package teltaria.vm.control;

import teltaria.vm.sys.Component;

/**
 * out = -in.
 */
public class Neg extends Component
{
  public float out;
  public float in;

  public void execute()
  {
    setFloat(KitConst.slotNeg_out, -in);
  }

  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeNeg;
  }
}
