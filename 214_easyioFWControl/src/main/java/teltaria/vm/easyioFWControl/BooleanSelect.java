package teltaria.vm.easyioFWControl;

import teltaria.vm.sys.Component;

public class BooleanSelect extends Component {

    public byte InA;
    public byte InB;
    public byte Insel;
    public byte Out;

    public void execute() {
        // Any nonzero Insel selects InB; 0 selects InA.
        if (Insel != 0) {
            setBool(KitConst.slotBooleanSelect_Out, (byte) InB);
        } else {
            setBool(KitConst.slotBooleanSelect_Out, (byte) InA);
        }
    }

    public void _iInit() {
        super._iInit();

        super.type = KitConst.typeBooleanSelect;
    }
}
