/*
 * _iInit runs the parent minOnOff's setup, then sets type to KitConst.typeminOnOff.
 */
package teltaria.vm.easyioFTControl;

/**
 * This kit's minOnOff is easyioFWControl's minOnOff: the same slots and work, under this kit's type.
 */
public class minOnOff extends teltaria.vm.easyioFWControl.minOnOff
{
  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeminOnOff;
  }
}
