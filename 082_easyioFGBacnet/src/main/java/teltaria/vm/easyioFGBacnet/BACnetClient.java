/*
 * Wraps native BACnet client calls. Each static method loads its arguments into one of two shared
 * parameter blocks and passes it with Sys.context to Lib_n.CallFunc: params_client serves device,
 * point and object access, and getparams serves network enable and status. Point read methods
 * return the native call's int result directly. Most setters and management methods ignore that
 * result and return the res field left in the block. Fields a method does not set keep the
 * previous call's values, so calls sharing a block must not overlap, and _sInit runs _iInit on
 * both blocks.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.easyioFG.Lib_n;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Sys;

public class BACnetClient {

	public static int BACNET_CLIENT_LOAD_SHARE_MEMORY;
	public static int BACNET_CLIENT_UNLOAD_SHARE_MEMORY;
	public static int BACNET_CLIENT_GET_NETWORK_PARAMETER;
	public static int BACNET_CLIENT_SET_NETWORK_PARAMETER;
	public static int BACNET_CLIENT_NETWORK_ENABLE;
	public static int BACNET_CLIENT_REGISTER_DEVICE;
	public static int BACNET_CLIENT_UNREGISTER_DEVICE;
	public static int BACNET_CLIENT_SET_DEVICE_PARAMETER;
	public static int BACNET_CLIENT_DEVICE_ENABLE;
	public static int BACNET_CLIENT_GET_DEVICE_STATUS;
	public static int BACNET_CLIENT_PING_DEVICE;
	public static int BACNET_CLIENT_REGISTER_POINT;
	public static int BACNET_CLIENT_UNREGISTER_POINT;
	public static int BACNET_CLIENT_POINT_ENABLE;
	public static int BACNET_CLIENT_GET_ANALOG_INPUT;
	public static int BACNET_CLIENT_GET_ANALOG_VALUE;
	public static int BACNET_CLIENT_SET_ANALOG_VALUE;
	public static int BACNET_CLIENT_GET_ANALOG_OUTPUT;
	public static int BACNET_CLIENT_SET_ANALOG_OUTPUT;
	public static int BACNET_CLIENT_GET_BINARY_INPUT;
	public static int BACNET_CLIENT_GET_BINARY_VALUE;
	public static int BACNET_CLIENT_SET_BINARY_VALUE;
	public static int BACNET_CLIENT_GET_BINARY_OUTPUT;
	public static int BACNET_CLIENT_SET_BINARY_OUTPUT;
	public static int BACNET_CLIENT_GET_MSTATE_INPUT;
	public static int BACNET_CLIENT_GET_MSTATE_OUTPUT;
	public static int BACNET_CLIENT_SET_MSTATE_OUTPUT;
	public static int BACNET_CLIENT_GET_MSTATE_VALUE;
	public static int BACNET_CLIENT_SET_MSTATE_VALUE;
	public static int BACNET_CLIENT_GET_PARAMS;
	public static int BACNET_CLIENT_ENABLE_NETWORK;
	
	public static int BAC_BACCLIENT_RUN;
	public static int BAC_BACCLIENT_ERROR;
	public static int PARAMS_STATUS;
	
	/**
	 * Shared by every device and point method. i0 to i4 and f0 carry arguments in; res, and for
	 * getNetworkParam also i0 and s0, carry results out.
	 */
	public static Param_BACnetClient params_client = new Param_BACnetClient();
	/**
	 * Separate block for enableNetwork, isClientRun and isClientError, so these leave the
	 * arguments in params_client untouched.
	 */
	public static Param_BACnet getparams = new Param_BACnet();
	
	public static int loadShareMemory(){
		// The native call's return value is dropped, and the outcome is read back from
		// params_client.res.
		Lib_n.CallFunc(
							170,
							params_client,
							Sys.context);
		return params_client.res;
	}
	public static int unloadShareMemory(){
		Lib_n.CallFunc(
							171,
							params_client,
							Sys.context);
		return params_client.res;
	}
	public static int getNetworkParam(Buf buf){
		Lib_n.CallFunc(
							172,
							params_client,
							Sys.context);
		// The native call fills s0, which is copied into the caller's buf, and i0, which is
		// returned.
		buf.copyFromStr(params_client.s0);
		return params_client.i0;
	}
	/**
	 * No argument fields are set, so the native call sees whatever the last method left in i0 to
	 * i4.
	 */
	public static int registerDevice(){
		Lib_n.CallFunc(
							175,
							params_client,
							Sys.context);
		return params_client.res;
	}
	public static int unregisterDevice(int deviceid){
		params_client.i0 = deviceid;
		Lib_n.CallFunc(
							176,
							params_client,
							Sys.context);
		return params_client.res;
	}
	
	public static int enableDevice(int deviceid,int objectid,int objectidx,int en){
		params_client.i0 = deviceid;
		params_client.i1 = objectid;
		params_client.i2 = objectidx;
		params_client.i3 = en;
		Lib_n.CallFunc(
							178,
							params_client,
							Sys.context);								
		return params_client.res;
	}
	public static int getDeviceStatus(int deviceid){
		int retval;
		params_client.i0 = deviceid;
		// Unlike the other methods, this checks the native return. -1 is passed straight back, and
		// any other value leads to res being returned, e.g. a call returning 0 with res 3 yields
		// 3.
		retval = Lib_n.CallFunc(
							179,
							params_client,
							Sys.context);	
		if(retval == -1){
			return (-1);
		}else{
			return params_client.res;
		}
	}
	public static int pingDevice(int deviceid){
		params_client.i0 = deviceid;
		Lib_n.CallFunc(
							180,
							params_client,
							Sys.context);	
		return params_client.res;						
	}
	public static int registerPoint(int deviceid){
		params_client.i0 = deviceid;
		Lib_n.CallFunc(
							181,
							params_client,
							Sys.context);
		return params_client.res;
	}	
	public static int unregisterPoint(int deviceid,int pointid){
		params_client.i0 = deviceid;
		params_client.i1 = pointid;
		Lib_n.CallFunc(
							182,
							params_client,
							Sys.context);
		return params_client.res;
	}
	
	public static int enablePoint(int deviceid,int pointid,int objmemn,int cmd,int ipval){
		params_client.i0 = deviceid;
		params_client.i1 = pointid;
		params_client.i2 = objmemn;
		params_client.i3 = cmd;
		params_client.i4 = ipval;
		Lib_n.CallFunc(
							183,
							params_client,
							Sys.context);		
		return params_client.res;
	}
	/**
	 * Returns the native call's result itself, not res. The same holds for every get method on
	 * analog, binary and multi-state points.
	 */
	public static int getAnalogInput(int deviceid,int pointid){
		params_client.i0 = deviceid;
		params_client.i1 = pointid;
		return Lib_n.CallFunc(
							184,
							params_client,
							Sys.context);						
	}
	public static int getAnalogValue(int deviceid,int pointid){
		params_client.i0 = deviceid;
		params_client.i1 = pointid;
		return Lib_n.CallFunc(
							185,
							params_client,
							Sys.context);						
	}
	public static int setAnalogValue(int deviceid,int pointid,int objid,float val){
		params_client.i0 = deviceid;
		params_client.i1 = pointid;
		params_client.i2 = objid;
		// i3 = 1 marks an invalid (null) value
		if(!Sys.isFloatValid(val)){
			params_client.i3 = 1;
		}else{
			params_client.i3 = 0;
			// f0 is written only for a valid value, so for an invalid one it keeps whatever float
			// the last call left.
			params_client.f0 = val;
		}
		
		Lib_n.CallFunc(
				186,
				params_client,
				Sys.context);	
		return params_client.res;
	}
	public static int getAnalogOutput(int deviceid,int pointid){
		params_client.i0 = deviceid;
		params_client.i1 = pointid;
		return Lib_n.CallFunc(
							187,
							params_client,
							Sys.context);						
	}	
	public static int setAnalogOutput(int deviceid,int pointid,int objid,float val){
		params_client.i0 = deviceid;
		params_client.i1 = pointid;
		params_client.i2 = objid;
		// Same null handling as setAnalogValue: when Sys.isFloatValid rejects val, i3 is 1 and f0
		// is untouched; otherwise i3 is 0 and f0 is set.
		if(!Sys.isFloatValid(val)){
			params_client.i3 = 1;
		}else{
			params_client.i3 = 0;
			params_client.f0 = val;
		}
		
		Lib_n.CallFunc(
				188,
				params_client,
				Sys.context);	
		return params_client.res;
	}
	public static int getBinaryInput(int deviceid,int pointid){
		params_client.i0 = deviceid;
		params_client.i1 = pointid;
		return Lib_n.CallFunc(
							189,
							params_client,
							Sys.context);						
	}
	public static int getBinaryValue(int deviceid,int pointid){
		params_client.i0 = deviceid;
		params_client.i1 = pointid;
		return Lib_n.CallFunc(
							190,
							params_client,
							Sys.context);						
	}
	public static int setBinaryValue(int deviceid,int pointid,int objid,byte val){
		params_client.i0 = deviceid;
		params_client.i1 = pointid;
		params_client.i2 = objid;
		// 0x02 passes through unchanged and any other non-zero byte becomes 1, e.g. val 5 or -1
		// gives i3 1, and val 0 gives i3 0.
		if(val == 0x02)
			params_client.i3 = 0x02;
		else
			params_client.i3 = (val!=0)?1:0;
		
		Lib_n.CallFunc(
				191,
				params_client,
				Sys.context);	
		return params_client.res;
	}	
	public static int getBinaryOutput(int deviceid,int pointid){
		params_client.i0 = deviceid;
		params_client.i1 = pointid;
		return Lib_n.CallFunc(
							192,
							params_client,
							Sys.context);						
	}	
	public static int setBinaryOutput(int deviceid,int pointid,int objid,byte val){
		params_client.i0 = deviceid;
		params_client.i1 = pointid;
		params_client.i2 = objid;
		// Same three-way mapping as setBinaryValue.
		if(val == 0x02)
			params_client.i3 = 0x02;
		else		
			params_client.i3 = (val!=0)?1:0;
		
		Lib_n.CallFunc(
				193,
				params_client,
				Sys.context);	
		return params_client.res;
	}
	public static int enableNetwork(byte val){
		// Any non-zero byte enables, e.g. val 4 sends i0 1, and the result is read from
		// getparams.res.
		getparams.i0 = (val!=0)?1:0;
		Lib_n.CallFunc(
			233,
			getparams,
			Sys.context);
		return getparams.res;
	}
	
	public static byte isClientRun(){
		// read the status word and test the run bit
		getparams.addr = 1;
		Lib_n.CallFunc(
			232,
			getparams,
			Sys.context);
		return (getparams.i0 &0x200)==0x200 ?(byte) 1:(byte) 0;
	}
	
	public static byte isClientError(){
		// read the status word and test the error bit
		getparams.addr = 1;
		Lib_n.CallFunc(
			232,
			getparams,
			Sys.context);
		// 0x20000000 is bit 29, so the word 0x20000200 also returns 1 here, while 0x200 alone
		// returns 0.
		return (getparams.i0&0x20000000)==0x20000000 ?(byte)1:(byte)0;
	}
	
	public static int getMultiStateInput(int deviceid,int pointid){
		params_client.i0 = deviceid;
		params_client.i1 = pointid;
		return Lib_n.CallFunc(
							236,
							params_client,
							Sys.context);						
	}
	public static int getMultiStateValue(int deviceid,int pointid){
		params_client.i0 = deviceid;
		params_client.i1 = pointid;
		return Lib_n.CallFunc(
							239,
							params_client,
							Sys.context);						
	}
	public static int setMultiStateValue(int deviceid,int pointid,int objid,int val){
		params_client.i0 = deviceid;
		params_client.i1 = pointid;
		params_client.i2 = objid;
		// i4 = 1 marks a null value (state 0)
		if(val ==0){
			params_client.i4 = 1;
		}else{
			params_client.i4 = 0;
			// i3 is written only for a non-zero state, so with val 0 it keeps the previous call's
			// value. Negative values pass through unchanged.
			params_client.i3 = val;
		}
			
		Lib_n.CallFunc(
				240,
				params_client,
				Sys.context);
		return params_client.res;		
	}
	
	public static int getMultiStateOutput(int deviceid,int pointid){
		params_client.i0 = deviceid;
		params_client.i1 = pointid;
		return Lib_n.CallFunc(
							237,
							params_client,
							Sys.context);						
	}
	public static int setMultiStateOutput(int deviceid,int pointid,int objid,int val){
		params_client.i0 = deviceid;
		params_client.i1 = pointid;
		params_client.i2 = objid;
		// Same null rule as setMultiStateValue: val 0 sets i4 to 1 and leaves i3 alone, while val
		// 4 sends i4 0 and i3 4.
		if(val ==0){
			params_client.i4 = 1;
		}else{
			params_client.i4 = 0;
			params_client.i3 = val;
		}
			
		Lib_n.CallFunc(
				238,
				params_client,
				Sys.context);
		return params_client.res;		
	}
	
	public void _iInit(){}
	
	public static void _sInit(){
		// Both blocks are initialized here; the static fields already hold the objects before this
		// runs.
		params_client._iInit();
		getparams._iInit();
	}
	
}
