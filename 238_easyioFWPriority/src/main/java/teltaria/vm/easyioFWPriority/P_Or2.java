/*
 * Reuses easyioFG's P_Or2 unchanged, replacing only its type after base initialisation.
 */
package teltaria.vm.easyioFWPriority;

/**
 * This kit's P_Or2 is easyioFG's: the same slots and work, under this kit's type.
 */
public class P_Or2 extends teltaria.vm.easyioFG.P_Or2
{
  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeP_Or2;
  }
}
