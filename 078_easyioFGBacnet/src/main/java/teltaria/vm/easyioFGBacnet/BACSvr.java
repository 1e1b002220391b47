/*
 * Wraps native BACnet server functions as static methods. Each method copies its arguments into a
 * shared parameter object, calls `Lib_n.CallFunc` with a function number and `Sys.context`, and
 * then returns either a field read back from that object or `CallFunc`'s own return value.
 * `params_server` is used for nearly everything; the AV, BV and MSV objects are used only for the
 * point reads. Because these objects are shared static state, every call overwrites the fields set
 * by earlier calls, and a result must be read before the next call. `_sInit` must run first to
 * initialize all four objects.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.StrRef;
import teltaria.vm.easyioFG.Lib_n;
import teltaria.vm.sys.Sys;

public class BACSvr {
	public static int BACNET_SERVER_START;
	public static int BACNET_SERVER_STOP;
	public static int BACNET_SERVER_GET_VERSION;
	public static int BACNET_SERVER_SET_LOCAL_DEVICE;
	public static int BACNET_SERVER_GET_BV;
	public static int BACNET_SERVER_SET_BV;
	public static int BACNET_SERVER_GET_AV;
	public static int BACNET_SERVER_SET_AV;
	public static int BACNET_SERVER_REG_POINT;
	public static int BACNET_SERVER_GETOBJNAME;
	public static int BACNET_POINTTYPE_BV;
	public static int BACNET_POINTTYPE_AV;
	public static int BACNET_POINTTYPE_TRENDLOG;

	public static int BACNET_POINTTYPE_MSV;
	public static int BACNET_SERVER_SET_BVPRIO;
	public static int BACNET_SERVER_GET_BVPRIO;
	public static int BACNET_SERVER_SET_BVDEFAULT;
	public static int BACNET_SERVER_GET_BVDEFAULT;
	public static int BACNET_SERVER_SET_BVOUTOFSVC;

	public static int BACNET_SERVER_GET_BVOUTOFSVC;

	public static int BACNET_SERVER_SET_AVPRIO;
	public static int BACNET_SERVER_GET_AVPRIO;
	public static int BACNET_SERVER_SET_AVDEFAULT;
	public static int BACNET_SERVER_GET_AVDEFAULT;
	public static int BACNET_SERVER_SET_AVOUTOFSVC;

	public static int BACNET_SERVER_GET_AVOUTOFSVC;

	public static int BACNET_SERVER_MSTP_ENABLE;

	public static int BACNET_SERVER_GET_PARAMS;

	public static int BACNET_SERVER_ENABLE;

	public static int BACNET_SERVER_GET_POINT_BV;
	public static int BACNET_SERVER_GET_POINT_AV;

	public static int BACNET_SERVER_UPDATELOCALDEVICE;

	public static int BACNET_SERVER_GETCOMMLOST;
	public static int BACNET_SERVER_SETCOMMTIMEOUT;

	public static int BACNET_SERVER_SETTRENDPARAM;
	public static int BACNET_SERVER_GETTRENDPARAM;

	public static int BACNET_SETMSVPRIO;
	public static int BACNET_GETMSVPRIO;

	public static int BACNET_SETMSVDEFAULT;
	public static int BACNET_GETMSVDEFAULT;

	public static int BACNET_SETMSVOUTOFSVC;
	public static int BACNET_GETMSVOUTOFSVC;

	public static int BACNET_GETMSV;
	public static int BACNET_SETMSV;

	public static int BACNET_GETMSVPROP;

	public static int BACNET_SETMSVCONF;

	public static int BACNET_SERVER_SETPARAMS;
	public static int PARAMS_STATUS;
	public static int PARAMS_FWVER;
	public static int PARAMS_APPVER;
	public static int PARAMS_PROTOCOLVER;
	public static int BAC_BACSERVER_RUN;
	public static int BAC_BACSERVER_ERROR;

	public static int SETPARAM_POINT_CNT;
	/**
	 * Shared argument and result block. Fields a call does not set keep whatever the previous call
	 * left there, which the native side will still see.
	 */
	public static Param_BACnet params_server = new Param_BACnet();

	/**
	 * Used only by `getPointAV`, `getPointBV` and `getPointMSV`, each of which sets only
	 * `instNumber` before calling.
	 */
	public static Param_BACnet_AV params_AV = new Param_BACnet_AV();
	public static Param_BACnet_BV params_BV = new Param_BACnet_BV();
	public static Param_BACnet_MSV params_MSV = new Param_BACnet_MSV();

	public static int TRENDLOG_TAG_NULL;
	public static int TRENDLOG_TAG_BOOLEAN;
	public static int TRENDLOG_TAG_UNSIGNED_INT;
	public static int TRENDLOG_TAG_SIGNED_INT;
	public static int TRENDLOG_TAG_REAL;
	public static int TRENDLOG_TAG_DOUBLE;
	public static int TRENDLOG_SET_STARTDATE;
	public static int TRENDLOG_SET_STARTTIME;
	public static int TRENDLOG_SET_STOPDATE;
	public static int TRENDLOG_SET_STOPTIME;
	public static int TRENDLOG_SET_INTERVAL;
	public static int TRENDLOG_SET_WRITEFLOAT;
	public static int TRENDLOG_SET_WRITEINT;
	public static int TRENDLOG_SET_WRITEBOOL;
	public static int TRENDLOG_SET_ENABLE_READY;
	public static int TRENDLOG_SET_STOPIFFULL;
	public static int TRENDLOG_SET_CLEARRECORDS;

	public static int TRENDLOG_GET_ENABLE;
	public static int TRENDLOG_GET_RECORD_NAME;

	public static int BAC_ERR_OBJID;
	public static int BAC_ERR_OBJNAME;
	public static int BAC_ERR_SAMENET;

	/**
	 * Returns `res` as the native call left it; `stop` below ignores `res` and returns 0 every
	 * time.
	 */
	public static int start()
	{
		Lib_n.CallFunc(147, params_server, Sys.context);
		return params_server.res;
	}

	public static int stop()
	{
		Lib_n.CallFunc(148, params_server, Sys.context);
		return 0;
	}

	/**
	 * Passes `i0` through unchanged to function 149, which `enableBacnetSvr` also uses with its
	 * own encoding.
	 */
	public static int enable(int i0)
	{
		params_server.i0 = i0;
		Lib_n.CallFunc(149, params_server, Sys.context);
		return params_server.res;
	}

	/**
	 * Function 232 uses `addr` as a selector. This getter uses 2, `getApplicationVersion` uses 3,
	 * `getProtocolVersion` uses 4, and the status checks use 1. A non-zero `res` returns
	 * `KitConst.str5` in place of `strValue`.
	 */
	public static StrRef getFWRevision()
	{
		params_server.addr = 2;
		Lib_n.CallFunc(232, params_server, Sys.context);
		if (params_server.res != 0) {
			return KitConst.str5;
		}
		return params_server.strValue;
	}

	public static StrRef getProtocolVersion()
	{
		params_server.addr = 4;
		Lib_n.CallFunc(232, params_server, Sys.context);
		if (params_server.res != 0) {
			return KitConst.str5;
		}
		return params_server.strValue;
	}

	public static StrRef getApplicationVersion()
	{
		params_server.addr = 3;
		Lib_n.CallFunc(232, params_server, Sys.context);
		if (params_server.res != 0) {
			return KitConst.str5;
		}
		return params_server.strValue;
	}

	/**
	 * Maps the flag onto `i0` for function 149: non-zero sends 3, zero sends 2.
	 */
	public static int enableBacnetSvr(byte enabled)
	{
		params_server.i0 = (enabled != 0 ? 3 : 2);
		Lib_n.CallFunc(149, params_server, Sys.context);
		return params_server.res;
	}

	public static byte isServerRun()
	{
		// Selector 1 returns a status word in `i0`. Bit `0x100` (256) decides the result, so `i0 =
		// 0x101` gives 1 and `0x001` gives 0. `res` is not consulted.
		params_server.addr = 1;
		Lib_n.CallFunc(232, params_server, Sys.context);
		if ((params_server.i0 & 0x100) != 256) {
			return 0;
		}
		return 1;
	}

	public static byte isServerError()
	{
		params_server.addr = 1;
		Lib_n.CallFunc(232, params_server, Sys.context);
		// Same status read, testing the single bit `0x10000000` (268435456) of `i0`.
		if ((params_server.i0 & 0x10000000) != 268435456) {
			return 0;
		}
		return 1;
	}

	/**
	 * Like the selector-based getters: a non-zero `res` yields `KitConst.str5`, otherwise the
	 * `strValue` the native call filled in.
	 */
	public static StrRef getVersion()
	{
		Lib_n.CallFunc(150, params_server, Sys.context);
		if (params_server.res != 0) {
			return KitConst.str5;
		}
		return params_server.strValue;
	}

	public static int setLocalDevice(int i0, StrRef strValue, byte flag)
	{
		params_server.i0 = i0;
		// The flag is inverted into `i1`: non-zero sends 0, zero sends 1.
		params_server.i1 = (flag != 0 ? 0 : 1);
		params_server.strValue = strValue;
		Lib_n.CallFunc(151, params_server, Sys.context);
		return params_server.res;
	}

	public static byte getBV(int addr)
	{
		params_server.addr = addr;
		Lib_n.CallFunc(152, params_server, Sys.context);
		// The point value comes back in `res` and is collapsed to 0 or 1, so any non-zero `res`
		// reads as 1.
		return params_server.res != 0 ? (byte)1 : (byte)0;
	}

	public static int setBV(int addr, int i0)
	{
		params_server.addr = addr;
		params_server.i0 = i0;
		Lib_n.CallFunc(153, params_server, Sys.context);
		return params_server.res;
	}

	public static float getAV(int addr)
	{
		params_server.addr = addr;
		Lib_n.CallFunc(154, params_server, Sys.context);
		// The result is read from `f0` without checking `res`, so a failed call returns whatever
		// `f0` last held.
		return params_server.f0;
	}

	public static int setAVcovIncrement(int addr, float f0)
	{
		params_server.addr = addr;
		params_server.f0 = f0;
		Lib_n.CallFunc(155, params_server, Sys.context);
		return params_server.res;
	}

	public static int regPoint(int addr, int i0, StrRef strValue)
	{
		params_server.addr = addr;
		params_server.strValue = strValue;
		params_server.i0 = i0;
		Lib_n.CallFunc(156, params_server, Sys.context);
		return params_server.res;
	}

	/**
	 * Returns `KitConst.str5` when `res` is non-zero; otherwise returns the name the native call
	 * left in `strValue`.
	 */
	public static StrRef getObjName(int addr, int i0)
	{
		params_server.addr = addr;
		params_server.i0 = i0;
		Lib_n.CallFunc(157, params_server, Sys.context);
		if (params_server.res != 0) {
			return KitConst.str5;
		}
		return params_server.strValue;
	}

	public static int setBVPriority(int addr, int i0, int i1)
	{
		params_server.addr = addr;
		params_server.i0 = i0;
		params_server.i1 = i1;

		Lib_n.CallFunc(194, params_server, Sys.context);
		return params_server.res;
	}

	public static byte getBVPriority(int addr, int i0)
	{
		params_server.addr = addr;
		params_server.i0 = i0;
		Lib_n.CallFunc(195, params_server, Sys.context);
		// Three-way result: `res` 2 passes through as 2, any other non-zero value becomes 1, and 0
		// stays 0. This is the same mapping as `intToBool`.
		if (params_server.res == 2) {
			return 2;
		}
		if (params_server.res != 0) {
			return 1;
		}
		return 0;
	}

	public static int setBVDefault(int addr, int i0)
	{
		params_server.addr = addr;
		params_server.i0 = i0;
		Lib_n.CallFunc(196, params_server, Sys.context);
		return params_server.res;
	}

	/**
	 * The default state comes back in `res` and is collapsed to 0 or 1.
	 */
	public static byte getBVDefault(int addr)
	{
		params_server.addr = addr;
		Lib_n.CallFunc(197, params_server, Sys.context);
		return params_server.res != 0 ? (byte)1 : (byte)0;
	}

	public static int setBVOutofService(int addr, int i0)
	{
		params_server.addr = addr;
		params_server.i0 = i0;
		Lib_n.CallFunc(198, params_server, Sys.context);
		return params_server.res;
	}
	public static byte getBVOutofService(int addr)
	{
		params_server.addr = addr;
		Lib_n.CallFunc(199, params_server, Sys.context);
		return params_server.res != 0 ? (byte)1 : (byte)0;
	}

	public static int setAVPriority(int addr, int i0, float f0)
	{
		params_server.addr = addr;
		params_server.i0 = i0;
		params_server.f0 = f0;
		Lib_n.CallFunc(200, params_server, Sys.context);
		return params_server.res;
	}

	/**
	 * The priority value is returned in `f0`; `res` is not checked.
	 */
	public static float getAVPriority(int addr, int i0)
	{
		params_server.addr = addr;
		params_server.i0 = i0;
		Lib_n.CallFunc(201, params_server, Sys.context);
		return params_server.f0;
	}

	public static int setAVDefault(int addr, float f0)
	{
		params_server.addr = addr;
		params_server.f0 = f0;
		Lib_n.CallFunc(202, params_server, Sys.context);
		return params_server.res;
	}

	public static float getAVDefault(int addr)
	{
		params_server.addr = addr;
		Lib_n.CallFunc(203, params_server, Sys.context);
		return params_server.f0;
	}

	/**
	 * Returns `res` from function 204; `getAVOutofService` reads the flag back as 0 or 1.
	 */
	public static int setAVOutofService(int addr, int i0)
	{
		params_server.addr = addr;
		params_server.i0 = i0;
		Lib_n.CallFunc(204, params_server, Sys.context);
		return params_server.res;
	}

	public static byte getAVOutofService(int addr)
	{
		params_server.addr = addr;
		Lib_n.CallFunc(205, params_server, Sys.context);
		return params_server.res != 0 ? (byte)1 : (byte)0;
	}

	public static int mstpEnable(int i0, int baudIndex, int i2)
	{
		params_server.i0 = i0;
		// map baud rate index to the actual rate; other indexes keep the previous value
		switch (baudIndex) {
		case 0: 
			params_server.i1 = 9600;
			break;
		case 1: 
			params_server.i1 = 19200;
			break;
		case 2: 
			params_server.i1 = 38400;
		}

		params_server.i2 = i2;
		Lib_n.CallFunc(206, params_server, Sys.context);
		return params_server.res;
	}

	/**
	 * Returns `CallFunc`'s own value rather than `res`; only `instNumber` is set on `params_BV`
	 * before the call.
	 */
	public static int getPointBV(int instNumber)
	{
		params_BV.instNumber = instNumber;
		return Lib_n.CallFunc(234, params_BV, Sys.context);
	}

	public static int getPointAV(int instNumber)
	{
		params_AV.instNumber = instNumber;
		return Lib_n.CallFunc(235, params_AV, Sys.context);
	}

	/**
	 * Three-way mapping matching `getBVPriority`: 2 stays 2, any other non-zero value becomes 1,
	 * and 0 stays 0. For example, -5 gives 1.
	 */
	public static byte intToBool(int value)
	{
		if (value == 2) {
			return 2;
		}
		if (value != 0) {
			return 1;
		}
		return 0;
	}

	public static int updateLocalDevice()
	{
		return Lib_n.CallFunc(288, params_server, Sys.context);
	}

	public static byte getSvrCommLost()
	{
		// A `CallFunc` return of -1 reports 0. Otherwise only a `res` of exactly 1 reports 1, so a
		// `res` of 2 also gives 0.
		if (Lib_n.CallFunc(289, params_server, Sys.context) == -1) {
			return 0;
		}
		if (params_server.res == 1) {
			return 1;
		}
		return 0;
	}

	public static int setSvrCommTimeout(int i0)
	{
		params_server.i0 = i0;
		return Lib_n.CallFunc(290, params_server, Sys.context);
	}

	public static int setPointCount(int i0, int i1, int i2, int i3, int i4, int res)
	{
		// Unlike the other setters, `res` is preset as an input together with selector 1 and `i0`
		// to `i4`. The return value is `CallFunc`'s.
		params_server.addr = 1;
		params_server.i0 = i0;
		params_server.i1 = i1;
		params_server.i2 = i2;
		params_server.i3 = i3;
		params_server.i4 = i4;
		params_server.res = res;
		return Lib_n.CallFunc(293, params_server, Sys.context);
	}

	public static int setTrendEnable(int addr, byte enabled)
	{
		params_server.addr = addr;
		// All trend setters go through function 294 with `i0` as the selector. Here it is 8.
		// `setTrendStartDate` through `setTrendWriteBool` use 0 to 7, `setTrendStopIfFull` uses 9
		// and `setTrendClearRecords` uses 10. `i1` to `i4` or `f0` carry the argument.
		params_server.i0 = 8;
		params_server.i1 = (enabled != 0 ? 1 : 0);

		return Lib_n.CallFunc(294, params_server, Sys.context);
	}

	/**
	 * Four values go in `i1` to `i4`; `setTrendStopDate` has the same layout under selector 2.
	 */
	public static int setTrendStartDate(int addr, int i1, int i2, int i3, int i4)
	{
		params_server.addr = addr;
		params_server.i0 = 0;
		params_server.i1 = i1;
		params_server.i2 = i2;
		params_server.i3 = i3;
		params_server.i4 = i4;
		return Lib_n.CallFunc(294, params_server, Sys.context);
	}

	public static int setTrendStartTime(int addr, int i1, int i2)
	{
		params_server.addr = addr;
		params_server.i0 = 1;
		params_server.i1 = i1;
		params_server.i2 = i2;
		return Lib_n.CallFunc(294, params_server, Sys.context);
	}

	public static int setTrendStopDate(int addr, int i1, int i2, int i3, int i4)
	{
		params_server.addr = addr;
		params_server.i0 = 2;
		params_server.i1 = i1;
		params_server.i2 = i2;
		params_server.i3 = i3;
		params_server.i4 = i4;
		return Lib_n.CallFunc(294, params_server, Sys.context);
	}

	public static int setTrendStopTime(int addr, int i1, int i2)
	{
		params_server.addr = addr;
		params_server.i0 = 3;
		params_server.i1 = i1;
		params_server.i2 = i2;
		return Lib_n.CallFunc(294, params_server, Sys.context);
	}

	public static int setTrendInterval(int addr, int i1)
	{
		params_server.addr = addr;
		params_server.i0 = 4;
		params_server.i1 = i1;
		return Lib_n.CallFunc(294, params_server, Sys.context);
	}

	/**
	 * Only `f0` carries the value; `i1` keeps the previous call's contents.
	 */
	public static int setTrendWriteFloat(int addr, float f0)
	{
		params_server.addr = addr;
		params_server.i0 = 5;
		params_server.f0 = f0;
		return Lib_n.CallFunc(294, params_server, Sys.context);
	}

	public static int setTrendWriteInt(int addr, int i1)
	{
		params_server.addr = addr;
		params_server.i0 = 6;
		params_server.i1 = i1;
		return Lib_n.CallFunc(294, params_server, Sys.context);
	}

	public static int setTrendWriteBool(int addr, byte value)
	{
		params_server.addr = addr;
		params_server.i0 = 7;
		// Value 2 passes through unchanged and any other non-zero value becomes 1, so the native
		// side receives only 0, 1 or 2.
		if (value == 2) {
			params_server.i1 = 2;
		} else {
			params_server.i1 = (value != 0 ? 1 : 0);
		}
		return Lib_n.CallFunc(294, params_server, Sys.context);
	}

	public static int setTrendStopIfFull(int addr, byte value)
	{
		params_server.addr = addr;
		params_server.i0 = 9;
		// Same three-way encoding as `setTrendWriteBool`.
		if (value == 2) {
			params_server.i1 = 2;
		} else {
			params_server.i1 = (value != 0 ? 1 : 0);
		}
		return Lib_n.CallFunc(294, params_server, Sys.context);
	}

	/**
	 * Sends only the selector; `i1` and the other fields keep the previous call's values.
	 */
	public static int setTrendClearRecords(int addr)
	{
		params_server.addr = addr;
		params_server.i0 = 10;
		return Lib_n.CallFunc(294, params_server, Sys.context);
	}

	/**
	 * Trend getters share function 295 with `i0` as the selector: 0 here, 1 for
	 * `getTrendLogRecordsName` and 2 for `getTrendLogInterval`. Each returns `CallFunc`'s value
	 * directly.
	 */
	public static int getTrendLogEnable(int addr)
	{
		params_server.addr = addr;
		params_server.i0 = 0;
		return Lib_n.CallFunc(295, params_server, Sys.context);
	}

	public static int getTrendLogRecordsName(int addr)
	{
		params_server.addr = addr;
		params_server.i0 = 1;
		return Lib_n.CallFunc(295, params_server, Sys.context);
	}

	public static int getTrendLogInterval(int addr)
	{
		params_server.addr = addr;
		params_server.i0 = 2;
		return Lib_n.CallFunc(295, params_server, Sys.context);
	}

	public static int setMSVPriority(int addr, int i0, int i1)
	{
		params_server.addr = addr;
		params_server.i0 = i0;
		params_server.i1 = i1;

		Lib_n.CallFunc(334, params_server, Sys.context);
		return params_server.res;
	}

	public static int getMSVPriority(int addr, int i0)
	{
		params_server.addr = addr;
		params_server.i0 = i0;
		Lib_n.CallFunc(335, params_server, Sys.context);
		// Unlike the BV and AV priority getters, the result is read from `i1`, not from `res` or
		// `f0`.
		return params_server.i1;
	}

	public static int setMSVDefault(int addr, int i0)
	{
		params_server.addr = addr;
		params_server.i0 = i0;
		Lib_n.CallFunc(336, params_server, Sys.context);
		return params_server.res;
	}

	public static int getMSVDefault(int addr)
	{
		params_server.addr = addr;
		Lib_n.CallFunc(337, params_server, Sys.context);
		// The default comes back in `i0` and is returned without checking `res`.
		return params_server.i0;
	}

	public static int setMSVOutofService(int addr, int i0)
	{
		params_server.addr = addr;
		params_server.i0 = i0;
		Lib_n.CallFunc(338, params_server, Sys.context);
		return params_server.res;
	}
	public static byte getMSVOutofService(int addr)
	{
		params_server.addr = addr;
		Lib_n.CallFunc(339, params_server, Sys.context);
		// The out-of-service flag comes back in `res` and is collapsed to 0 or 1.
		return params_server.res != 0 ? (byte)1 : (byte)0;
	}

	public static int getMSV(int addr)
	{
		params_server.addr = addr;
		Lib_n.CallFunc(340, params_server, Sys.context);
		// The present value is returned in `i0`; `res` is not checked.
		return params_server.i0;
	}

	public static int setMSV(int addr, int i0)
	{
		params_server.addr = addr;
		params_server.i0 = i0;
		Lib_n.CallFunc(341, params_server, Sys.context);
		return params_server.res;
	}

	public static int getPointMSV(int instNumber)
	{
		params_MSV.instNumber = instNumber;
		// Returns `CallFunc`'s value; only `instNumber` is set on `params_MSV`.
		return Lib_n.CallFunc(342, params_MSV, Sys.context);
	}

	public static int setMSVConfig(int addr, int i0, StrRef strValue)
	{
		params_server.addr = addr;
		params_server.i0 = i0;
		params_server.strValue = strValue;
		Lib_n.CallFunc(343, params_server, Sys.context);
		return params_server.res;
	}

	public void _iInit()
	{
	}

	public static void _sInit()
	{
		// Must run before any wrapper, since every wrapper reads and writes these four shared
		// objects.
		params_server._iInit();
		params_AV._iInit();
		params_BV._iInit();
		params_MSV._iInit();
	}
}
