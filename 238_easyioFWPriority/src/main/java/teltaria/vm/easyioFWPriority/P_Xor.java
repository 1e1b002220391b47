/*
 * Reuses easyioFG's P_Xor unchanged, replacing only its type after base initialisation.
 */
package teltaria.vm.easyioFWPriority;

/**
 * This kit's P_Xor is easyioFG's: the same slots and work, under this kit's type.
 */
public class P_Xor extends teltaria.vm.easyioFG.P_Xor
{
  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeP_Xor;
  }
}
