package teltaria.vm.easyioFWControl;

import teltaria.vm.sys.Component;

public class NCmpr extends Component {

    /**
     * Slot:in. Input
     */
    public float in;
    /**
     * Slot:setpoint. Out becomes true if input is inside the boundary, means
     * setpoint-CutInOffset <= in <= setpoint+CutOutOffset
     */
    public float setpoint;
    /**
     * Slot:CutInOffset. CutIn Offset
     */
    public float CutInOffset;
    /**
     * Slot:CutOutOffset. CutOut Offset
     */
    public float CutOutOffset;
    /**
     * Slot:out. Compared Output
     */
    public byte out;

    //**************************************************************************
    // Default constructor
    //**************************************************************************
    public NCmpr() {
    }
    //////////////////////////////////////////////////////////////////
    // Runtime Methods
    //////////////////////////////////////////////////////////////////

    public void execute() {
        // The result is 1 when setpoint-CutInOffset <= in <= setpoint+CutOutOffset. For example,
        // setpoint 20, CutIn 2 and CutOut 3 gives 18 to 23. A NaN input gives 0.
        byte Out = (byte) (!(in < (setpoint - CutInOffset)) && (in <= (setpoint + CutOutOffset)) ? 1 : 0);
        setBool(KitConst.slotNCmpr_out, Out);
    }

    public void _iInit() {
        super._iInit();

        super.type = KitConst.typeNCmpr;
    }
}
