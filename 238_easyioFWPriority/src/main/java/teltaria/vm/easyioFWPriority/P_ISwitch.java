/*
 * Reuses easyioFG's P_ISwitch unchanged and only swaps in this kit's type after base
 * initialisation.
 */
package teltaria.vm.easyioFWPriority;

/**
 * This kit's P_ISwitch is easyioFG's: the same slots and work, under this kit's type.
 */
public class P_ISwitch extends teltaria.vm.easyioFG.P_ISwitch
{
  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeP_ISwitch;
  }
}
