/*
 * Equipment child typed as standby, counted into Stage's standbyCnt.
 */
package teltaria.vm.easyioFGPlntCtrl;

public class StandbyStage extends StgEquip {
	public void _iInit() {
  	super._iInit();
    type = KitConst.typeStandbyStage;
 }  
}
