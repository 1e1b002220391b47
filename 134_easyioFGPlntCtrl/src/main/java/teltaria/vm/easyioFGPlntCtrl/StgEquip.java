/*
 * Stage equipment holding an equipment number, -1 until Stage.addEquip sets it; start and execute
 * do nothing.
 */
package teltaria.vm.easyioFGPlntCtrl;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;

public class StgEquip extends Component {

	public int	equipNo;

  public void start() {
  	
  }
  
 public void execute() {
 	
 }

 public void changed(Slot slot) {
  super.changed(slot);
 }
 
public int getEquipNo() { return equipNo; }

	public void _iInit() {
  	super._iInit();
    super.type = KitConst.typeStgEquip;
	equipNo = -1;
 	
 }
 
}
