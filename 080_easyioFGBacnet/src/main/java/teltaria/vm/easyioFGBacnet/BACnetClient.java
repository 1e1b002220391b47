/*
 * Bridges BACnet client points to a native library. Every method stores its arguments in one of
 * two shared static parameter objects, calls Lib_n.CallFunc with a fixed function number and
 * Sys.context, and takes its result from CallFunc's return or from that same object. Point reads
 * return CallFunc's result and leave the value in params_client: f0 for analog points, res for
 * binary points. The point classes fetch that value right after the call. Writes mark a NaN analog
 * value or a binary 2 with a special code in i3, and run and error status come from one status
 * word fetched through getparams.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.VmUtil;
import teltaria.vm.easyioFG.Lib_n;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Sys;

public class BACnetClient
{
    public  static int BACNET_CLIENT_LOAD_SHARE_MEMORY;
    public  static int BACNET_CLIENT_UNLOAD_SHARE_MEMORY;
    public  static int BACNET_CLIENT_GET_NETWORK_PARAMETER;
    public  static int BACNET_CLIENT_SET_NETWORK_PARAMETER;
    public  static int BACNET_CLIENT_NETWORK_ENABLE;
    public  static int BACNET_CLIENT_REGISTER_DEVICE;
    public  static int BACNET_CLIENT_UNREGISTER_DEVICE;
    public  static int BACNET_CLIENT_SET_DEVICE_PARAMETER;
    public  static int BACNET_CLIENT_DEVICE_ENABLE;
    public  static int BACNET_CLIENT_GET_DEVICE_STATUS;
    public  static int BACNET_CLIENT_PING_DEVICE;
    public  static int BACNET_CLIENT_REGISTER_POINT;
    public  static int BACNET_CLIENT_UNREGISTER_POINT;
    public  static int BACNET_CLIENT_POINT_ENABLE;
    public  static int BACNET_CLIENT_GET_ANALOG_INPUT;
    public  static int BACNET_CLIENT_GET_ANALOG_VALUE;
    public  static int BACNET_CLIENT_SET_ANALOG_VALUE;
    public  static int BACNET_CLIENT_GET_ANALOG_OUTPUT;
    public  static int BACNET_CLIENT_SET_ANALOG_OUTPUT;
    public  static int BACNET_CLIENT_GET_BINARY_INPUT;
    public  static int BACNET_CLIENT_GET_BINARY_VALUE;
    public  static int BACNET_CLIENT_SET_BINARY_VALUE;
    public  static int BACNET_CLIENT_GET_BINARY_OUTPUT;
    public  static int BACNET_CLIENT_SET_BINARY_OUTPUT;

    public  static int BACNET_CLIENT_GET_PARAMS;
    public  static int BACNET_CLIENT_ENABLE_NETWORK;
    public  static int BAC_BACCLIENT_RUN;
    public  static int BAC_BACCLIENT_ERROR;

    public static int PARAMS_STATUS;

    /**
     * Single argument and result block shared by every device and point call. Each call overwrites
     * it from i0 onward, so a caller must read res, f0, i3 or i4 before the next call reuses the
     * block.
     */
    public static  Param_BACnetClient params_client = new Param_BACnetClient();
    /**
     * Separate block for the network enable switch and the status word, so those calls leave the
     * point results in params_client as they are.
     */
    public static  Param_BACnet     getparams       = new Param_BACnet();

    public static int loadShareMemory()
    {
        Lib_n.CallFunc(170, params_client,Sys.context);
        return params_client.res;
    }

    public static int unloadShareMemory()
    {
        Lib_n.CallFunc(171, params_client,Sys.context);
        return params_client.res;
    }

    /**
     * Sets no input fields. Function 172 fills s0, which is copied into param, and i0, which is
     * returned.
     */
    public static int getNetworkParam(Buf param)
    {
        Lib_n.CallFunc(172, params_client,Sys.context);
        param.copyFromStr(params_client.s0);
        return params_client.i0;
    }

    public static int registerDevice()
    {
        Lib_n.CallFunc(175, params_client,Sys.context);
        return params_client.res;
    }

    public static int unregisterDevice(int  index)
    {

        params_client.i0 = index;
        Lib_n.CallFunc(176, params_client,Sys.context);
        return params_client.res;
    }

    /**
     * The four arguments go in order into i0 to i3 for function 178, and the result is read from
     * res.
     */
    public static int enableDevice(int index, int enable, int period, int failSec)
    {

        params_client.i0 = index;
        params_client.i1 = enable;
        params_client.i2 = period;
        params_client.i3 = failSec;
        Lib_n.CallFunc(178, params_client,Sys.context);
        return params_client.res;
    }

    public static int getDeviceStatus(int index)
    {
        params_client.i0 = index;
        // A -1 from CallFunc is returned as -1 instead of reading res, which may still hold a
        // value from an earlier call. Any other return yields res.
        boolean ret = Lib_n.CallFunc(179, params_client,Sys.context) == -1;
        if (ret){
            return -1;
        }else{
            return params_client.res;
        }
    }

    public static int pingDevice(int index)
    {

        params_client.i0 = index;
        Lib_n.CallFunc(180, params_client,Sys.context);
        return params_client.res;
    }

    public static int registerPoint(int deviceIndex)
    {

        params_client.i0 = deviceIndex;
        Lib_n.CallFunc(181, params_client,Sys.context);
        return params_client.res;
    }

    public static int unregisterPoint(int deviceIndex, int pointIndex)
    {

        params_client.i0 = deviceIndex;
        params_client.i1 = pointIndex;
        Lib_n.CallFunc(182, params_client,Sys.context);
        return params_client.res;
    }

    /**
     * The five arguments fill i0 to i4 in order, so presentValue travels as an int here, not in
     * f0.
     */
    public static int enablePoint(int deviceIndex, int pointIndex, int enabled, int period, int presentValue)
    {

        params_client.i0 = deviceIndex;
        params_client.i1 = pointIndex;
        params_client.i2 = enabled;
        params_client.i3 = period;
        params_client.i4 = presentValue;
        Lib_n.CallFunc(183, params_client,Sys.context);
        return params_client.res;
    }

    /**
     * Returns CallFunc's result, not res. The reading is left in params_client.f0, which
     * BACnetClientAI.updatePresentValue copies unless the result is -1.
     */
    public static int getAnalogInput(int deviceIndex, int  pointIndex)
    {
        params_client.i0 = deviceIndex;
        params_client.i1 = pointIndex;
        int ret = Lib_n.CallFunc(184, params_client,Sys.context);
        return ret;
    }

    public static int getAnalogValue(int deviceIndex, int  pointIndex)
    {
        params_client.i0 = deviceIndex;
        params_client.i1 = pointIndex;
        return Lib_n.CallFunc(185, params_client,Sys.context);
    }

    /**
     * The slot number from the point's writeIn goes in i2, and i3 flags the value. When
     * VmUtil.floatEQ matches value against NaN, i3 = 1 and f0 keeps whatever the previous call
     * left. Otherwise i3 = 0 and f0 = value, so 21.5 sends i3 = 0 and f0 = 21.5.
     */
    public static int setAnalogValue(int deviceIndex, int  pointIndex, int priority, float value)
    {
        params_client.i0 = deviceIndex;
        params_client.i1 = pointIndex;
        params_client.i2 = priority;
        if (VmUtil.floatEQ(value, Float.NaN)) {
            params_client.i3 = 1;
        }
        else{
            params_client.i3 = 0;
            params_client.f0 = value;
        }
        Lib_n.CallFunc(186, params_client,Sys.context);
        return params_client.res;
    }

    public static int getAnalogOutput(int deviceIndex, int  pointIndex)
    {
        params_client.i0 = deviceIndex;
        params_client.i1 = pointIndex;
        return Lib_n.CallFunc(187, params_client,Sys.context);
    }

    /**
     * Uses the same encoding as setAnalogValue, sent to function 188 for analog outputs.
     */
    public static int setAnalogOutput(int deviceIndex, int  pointIndex, int priority, float value)
    {
        params_client.i0 = deviceIndex;
        params_client.i1 = pointIndex;
        params_client.i2 = priority;
        if (VmUtil.floatEQ(value, Float.NaN)) {
            params_client.i3 = 1;
        }
        else{
            params_client.i3 = 0;
            params_client.f0 = value;
        }
        Lib_n.CallFunc(188, params_client,Sys.context);
        return params_client.res;
    }

    /**
     * Results are handled as for getAnalogInput, but BACnetClientBI reads the state from
     * params_client.res instead of f0.
     */
    public static int getBinaryInput(int deviceIndex, int  pointIndex)
    {
        params_client.i0 = deviceIndex;
        params_client.i1 = pointIndex;
        return Lib_n.CallFunc(189, params_client,Sys.context);
    }

    public static int getBinaryValue(int deviceIndex, int  pointIndex)
    {
        params_client.i0 = deviceIndex;
        params_client.i1 = pointIndex;
        return Lib_n.CallFunc(190, params_client,Sys.context);
    }

    /**
     * A value of 2 passes through as 2. Any other byte becomes 1 if nonzero and 0 if zero, so 5 or
     * -1 both send 1.
     */
    public static int setBinaryValue(int deviceIndex, int  pointIndex, int priority, byte value)
    {
        params_client.i0 = deviceIndex;
        params_client.i1 = pointIndex;
        params_client.i2 = priority;
        if (value == 2) {
            params_client.i3 = 2;
        }
        else{
            params_client.i3 = value != 0 ?1 : 0;
        }
        Lib_n.CallFunc(191, params_client,Sys.context);
        return params_client.res;
    }

    public static int getBinaryOutput(int deviceIndex, int  pointIndex)
    {
        params_client.i0 = deviceIndex;
        params_client.i1 = pointIndex;
        return Lib_n.CallFunc(192, params_client,Sys.context);
    }

    /**
     * Uses the same three-way encoding as setBinaryValue, sent to function 193.
     */
    public static int setBinaryOutput(int deviceIndex, int  pointIndex, int priority, byte value)
    {
        params_client.i0 = deviceIndex;
        params_client.i1 = pointIndex;
        params_client.i2 = priority;
        if (value == 2) {
            params_client.i3 = 2;
        }
        else{
            params_client.i3 = value != 0 ?1 : 0;
        }
        Lib_n.CallFunc(193, params_client,Sys.context);
        return params_client.res;
    }

    public static int enableNetwork(byte b)
    {
        // Any nonzero byte is sent as 1.
        getparams.i0 = b != 0 ?1 : 0;
        Lib_n.CallFunc(233, getparams,Sys.context);
        return getparams.res;
    }

    public static byte isClientRun()
    {
        // Function 232 is called with addr = 1, and bit 9 (mask 0x200) of the returned i0 gives
        // the answer. For example, i0 = 0x201 yields 1 and i0 = 0x1FF yields 0.
        getparams.addr = 1;
        Lib_n.CallFunc(232, getparams,Sys.context);
        return (getparams.i0 & 0x200) == 0x200 ? (byte)1 : 0;
    }

    public static byte isClientError()
    {
        // Makes the same fetch as isClientRun but tests bit 21 (mask 0x200000). The two methods
        // make separate calls, so their answers can come from different status words.
        getparams.addr = 1;
        Lib_n.CallFunc(232, getparams,Sys.context);
        return (getparams.i0 & 0x200000) == 0x200000 ? (byte)1 : 0;
    }
    public void _iInit(){

    }

    public static   void _sInit(){
        // Resets both shared parameter blocks through their own _iInit.
        params_client._iInit();
        getparams._iInit();
    }


}
