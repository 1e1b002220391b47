/*
 * Acts as a two-way boolean selector: each execute copies InB to Out when Insel is nonzero and InA
 * otherwise, so any nonzero byte in Insel selects InB.
 */
package teltaria.vm.easyioFWControl;

import teltaria.vm.sys.Component;

public class BooleanSelect extends Component {

    public byte InA;
    public byte InB;
    public byte Insel;
    public byte Out;

    public void execute() {
        if (Insel != 0) {
            setBool(KitConst.slotBooleanSelect_Out, InB);
        } else {
            setBool(KitConst.slotBooleanSelect_Out, InA);
        }
    }

    public void _iInit() {
        super._iInit();

        super.type = KitConst.typeBooleanSelect;
    }
}
