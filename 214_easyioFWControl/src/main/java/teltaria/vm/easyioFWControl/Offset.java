/*
 * Applies a linear transform on each execute, writing in * scale + offset to out; e.g. in 20,
 * scale 1.8 and offset 32 give 68.
 */
package teltaria.vm.easyioFWControl;

import teltaria.vm.sys.Component;

public class Offset extends Component {

    /**
     * Slot:out. in * scale + offset
     */
    public float out;
    public float in;
    public float scale;
    public float offset;

    public Offset() {
    }
    //////////////////////////////////////////////////////////////////
    // Runtime Methods
    //////////////////////////////////////////////////////////////////

    public void execute() {
        setFloat(KitConst.slotOffset_out, in * scale + offset);
    }

    public void _iInit() {
        super._iInit();

        super.type = KitConst.typeOffset;
        // With these defaults, out equals in until scale or offset is configured.
        scale = 1.0f;
        offset = 0.0f;
    }
}
