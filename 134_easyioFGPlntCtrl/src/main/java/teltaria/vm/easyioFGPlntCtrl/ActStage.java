/*
 * Stage equipment of the active kind: _iInit runs the StgEquip setup first, then overwrites type
 * with KitConst.typeActStage.
 */
package teltaria.vm.easyioFGPlntCtrl;

public class ActStage extends StgEquip
{
////////////////////////////////////////////////////////////////
//  Construction
////////////////////////////////////////////////////////////////

  public ActStage() {}

  public void _iInit()
  { 
    super._iInit();
    this.type = KitConst.typeActStage;
  }
}
