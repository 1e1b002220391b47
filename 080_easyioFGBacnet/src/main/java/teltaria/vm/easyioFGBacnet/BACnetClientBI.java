/*
 * Client-side BACnet binary input that copies a remote state into presentValue.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.easyioFGDriver.FgDevice;
import teltaria.vm.easyioFGDriver.FgPoint;

public class BACnetClientBI
        extends BACnetClientPoint
{
    public byte presentValue;

    public int getBacPointType() { return 3; }

    public int updatePresentValue()
    {
        int ret = BACnetClient.getBinaryInput(((FgDevice)dev).index, ((FgPoint)this).index);
        if (ret !=-1){
            // The state arrives in params_client.res, and any nonzero value is stored as 1.
            byte re = BACnetClient.params_client.res != 0 ? (byte)1 : (byte)0;
            setBool(KitConst.slotBACnetClientBI_presentValue,re);
        }
        return ret;
    }

    public void _iInit()
    {
        super._iInit();
        type = KitConst.typeBACnetClientBI;

        // 2 is the start value shared by the binary points until a read succeeds.
        presentValue = 2;
    }

}
