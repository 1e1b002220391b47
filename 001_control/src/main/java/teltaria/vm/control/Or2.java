/*
 * execute writes 1 to out when either input byte is nonzero, and 0 otherwise, on every scan. Or4
 * reuses these slots.
 */
package teltaria.vm.control;

import teltaria.vm.sys.Component;

/**
 * out = in1 or in2.
 */
public class Or2 extends Component
{
  public byte out;
  public byte in1, in2;

  public void execute()
  {
    setBool(KitConst.slotOr2_out, (byte)(in1 != 0 || in2 != 0 ? 1 : 0));
  }

  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeOr2;
  }
}
