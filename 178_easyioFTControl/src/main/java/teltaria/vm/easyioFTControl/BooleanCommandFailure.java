/*
 * _iInit keeps all of easyioFWControl's BooleanCommandFailure setup, then overwrites type with
 * KitConst.typeBooleanCommandFailure.
 */
package teltaria.vm.easyioFTControl;

/**
 * This kit's BooleanCommandFailure is easyioFWControl's BooleanCommandFailure: the same slots and work, under this kit's type.
 */
public class BooleanCommandFailure extends teltaria.vm.easyioFWControl.BooleanCommandFailure
{
  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeBooleanCommandFailure;
  }
}
