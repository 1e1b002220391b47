/*
 * execute writes 1 to out when in is 0, and 0 for any other byte value, on every scan.
 */
package teltaria.vm.control;

import teltaria.vm.sys.Component;

/**
 * out = not in.
 */
public class Not extends Component
{
  public byte out;
  public byte in;

  public void execute()
  {
    setBool(KitConst.slotNot_out, (byte)(in == 0 ? 1 : 0));
  }

  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeNot;
  }
}
