/*
 * Parent setup runs first in _iInit, then type becomes KitConst.typeFloatCommandFailure; nothing
 * else differs.
 */
package teltaria.vm.easyioFTControl;

/**
 * This kit's FloatCommandFailure is easyioFWControl's FloatCommandFailure: the same slots and work, under this kit's type.
 */
public class FloatCommandFailure extends teltaria.vm.easyioFWControl.FloatCommandFailure
{
  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeFloatCommandFailure;
  }
}
