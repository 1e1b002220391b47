/*
 * Stage equipment of the inactive kind: _iInit runs StgEquip setup, then overwrites type with
 * KitConst.typeInactStage.
 */
package teltaria.vm.easyioFGPlntCtrl;

public class InactStage extends StgEquip
{
////////////////////////////////////////////////////////////////
//  Construction
////////////////////////////////////////////////////////////////

  public InactStage() {}

  public void _iInit()
  { 
    super._iInit();
    this.type = KitConst.typeInactStage;
  }

}
