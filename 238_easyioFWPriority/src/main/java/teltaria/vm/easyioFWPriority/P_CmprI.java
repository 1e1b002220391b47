/*
 * Reuses easyioFG's P_CmprI unchanged and only swaps in this kit's type after base initialisation.
 */
package teltaria.vm.easyioFWPriority;

/**
 * This kit's P_CmprI is easyioFG's: the same slots and work, under this kit's type.
 */
public class P_CmprI extends teltaria.vm.easyioFG.P_CmprI
{
  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeP_CmprI;
  }
}
