/*
 * Holds a point's row index, status, enable flag and fault-cause text. setFault and setOk pair
 * each status write through the status slot with a matching fault-cause update. The lifecycle
 * methods only delegate to Component.
 */
package teltaria.vm.easyioFWDriver;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;

public abstract class FwPoint
    extends Component
{

////////////////////////////////////////////////////////////////
// Attributes
////////////////////////////////////////////////////////////////

    public int index;

    public int status;

    public Buf faultCause = new Buf();

    public byte enable;

////////////////////////////////////////////////////////////////
// Component
////////////////////////////////////////////////////////////////

    public void start()
    {
        // FwBasicPoint overrides start, stop and execute without calling these.
        super.start();
    }


    public void stop()
    {
        super.stop();
    }


    public void changed(Slot slot)
    {
        super.changed(slot);
    }


    public void execute()
    {
        super.execute();
    }

////////////////////////////////////////////////////////////////
// Api
////////////////////////////////////////////////////////////////

    public void setFaultCause(StrRef cause)
    {
        this.faultCause.copyFromStr(cause);
    }

    public void setFault(StrRef cause)
    {
        // The cause is updated right after the status, so the text stays in step with the code.
        this.setInt(KitConst.slotFwPoint_status, 2);
        this.setFaultCause(cause);
    }

    public void setOk()
    {
        this.setInt(KitConst.slotFwPoint_status, 0);
        this.setFaultCause(KitConst.str0);
    }

////////////////////////////////////////////////////////////////
// Enums
////////////////////////////////////////////////////////////////

    public static StrRef statusRange;
    public void _iInit() {
        super._iInit();type=KitConst.typeFwPoint;
        // -1 means no device row; FwBasicPoint sets index from registerPoint and back to -1 after
        // unregisterPoint.
        index=-1;
        status=0;
        faultCause._iInit(64);
        faultCause.copyFromStr((KitConst.str0));
        enable=(byte)0;
    }

}
