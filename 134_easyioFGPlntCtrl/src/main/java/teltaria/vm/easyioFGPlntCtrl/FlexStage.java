/*
 * Stage equipment of the flexible kind that adds int rnTime and float eff; _iInit runs StgEquip
 * setup, sets type to typeFlexStage and zeros both.
 */
package teltaria.vm.easyioFGPlntCtrl;

public class FlexStage extends StgEquip
{
////////////////////////////////////////////////////////////////
//  Construction
////////////////////////////////////////////////////////////////

  public FlexStage() {}

  public void _iInit()
  { 
    super._iInit();
    this.type = KitConst.typeFlexStage;
	this.rnTime = 0;
	this.eff = 0.00f;
  }

  public int rnTime;
  public float eff;
}
