package teltaria.vm.easyioFWPriority;

/**
 * This kit's P_CmprF is easyioFG's: the same slots and work, under this kit's type.
 */
public class P_CmprF extends teltaria.vm.easyioFG.P_CmprF
{
  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeP_CmprF;
  }
}
