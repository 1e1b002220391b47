/*
 * Runs the inherited setup, then overwrites the type id; reversing the order would leave the
 * parent's id.
 */
package teltaria.vm.easyioFSAdvance;

/**
 * This kit's CmprDiff is easyioFWAdvance's CmprDiff: the same slots and work, under this kit's type.
 */
public class CmprDiff extends teltaria.vm.easyioFWAdvance.CmprDiff
{
  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeCmprDiff;
  }
}
