/*
 * Reuses easyioFG's P_FSwitch unchanged and only swaps in this kit's type after base
 * initialisation.
 */
package teltaria.vm.easyioFWPriority;

/**
 * This kit's P_FSwitch is easyioFG's: the same slots and work, under this kit's type.
 */
public class P_FSwitch extends teltaria.vm.easyioFG.P_FSwitch
{
  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeP_FSwitch;
  }
}
