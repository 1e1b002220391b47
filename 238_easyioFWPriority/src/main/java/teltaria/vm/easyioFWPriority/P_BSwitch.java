package teltaria.vm.easyioFWPriority;

/**
 * This kit's P_BSwitch is easyioFG's: the same slots and work, under this kit's type.
 */
public class P_BSwitch extends teltaria.vm.easyioFG.P_BSwitch
{
  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeP_BSwitch;
  }
}
