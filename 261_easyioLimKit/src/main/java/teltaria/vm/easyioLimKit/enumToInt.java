/*
 * Mirrors fromEnum into toInt, writing through the toInt slot rather than the field.
 */
package teltaria.vm.easyioLimKit;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;

public class enumToInt extends Component {
	public int fromEnum;
	public int toInt;
	public static StrRef enumstr;

	/**
	 * Runs on any slot change, not only a change to fromEnum, after the base handling.
	 */
	public void changed(Slot slot) {
		super.changed(slot);
		((Component) this).setInt(KitConst.slotenumToInt_toInt, fromEnum);
	}

	public void _iInit() {
		super._iInit();
		this.type = KitConst.typeenumToInt;
		this.fromEnum = 0;
		this.toInt = 0;
	}

	public enumToInt() {
	}
}
