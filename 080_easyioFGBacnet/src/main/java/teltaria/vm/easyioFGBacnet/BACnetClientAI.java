/*
 * Client-side BACnet analog input that copies a remote reading into its presentValue slot.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.easyioFGDriver.FgDevice;
import teltaria.vm.easyioFGDriver.FgPoint;

public class BACnetClientAI
        extends BACnetClientPoint
{
    public float presentValue;

    public int getBacPointType() { return 0; }

    public int updatePresentValue()
    {
        // Copies params_client.f0 only when the read did not return -1, so a failed read keeps the
        // last value.
        int ret = BACnetClient.getAnalogInput(((FgDevice)dev).index, ((FgPoint)this).index);
        if (ret != -1){
            setFloat(KitConst.slotBACnetClientAI_presentValue, BACnetClient.params_client.f0);
        }
        return ret;
    }


    public void _iInit()
    {
        super._iInit();
        type = KitConst.typeBACnetClientAI;

        presentValue = Float.NaN;
    }

}
