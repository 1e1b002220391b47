/*
 * Reuses easyioFG's P_Not unchanged, replacing only its type after base initialisation.
 */
package teltaria.vm.easyioFWPriority;

/**
 * This kit's P_Not is easyioFG's: the same slots and work, under this kit's type.
 */
public class P_Not extends teltaria.vm.easyioFG.P_Not
{
  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeP_Not;
  }
}
