/*
 * After the parent PushButton's _iInit, only type is changed, to KitConst.typePushButton.
 */
package teltaria.vm.easyioFTControl;

/**
 * This kit's PushButton is easyioFWControl's PushButton: the same slots and work, under this kit's type.
 */
public class PushButton extends teltaria.vm.easyioFWControl.PushButton
{
  public void _iInit()
  {
    super._iInit();
    type = KitConst.typePushButton;
  }
}
