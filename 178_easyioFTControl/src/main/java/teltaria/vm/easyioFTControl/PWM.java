/*
 * _iInit runs the parent PWM's setup, then sets type to KitConst.typePWM.
 */
package teltaria.vm.easyioFTControl;

/**
 * This kit's PWM is easyioFWControl's PWM: the same slots and work, under this kit's type.
 */
public class PWM extends teltaria.vm.easyioFWControl.PWM
{
  public void _iInit()
  {
    super._iInit();
    type = KitConst.typePWM;
  }
}
