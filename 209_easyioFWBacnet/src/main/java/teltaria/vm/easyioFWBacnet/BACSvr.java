/*
 * Static methods here drive a BACnet server, along with its MS/TP link and trend logs, through
 * numbered native operations sent by Lib_n.CallFunc. Most methods follow the same sequence: they
 * write their arguments into the shared params_server object, invoke one operation number, and
 * then read a result field back from that object. For most calls the result is res, but some read
 * i0, i1, f0 or strValue instead. Because all of these methods share one static parameter block,
 * their calls must not overlap. A field that a method leaves unset still holds whatever value an
 * earlier call put there. The getPoint methods use their own params_AV, params_BV and params_MSV
 * objects instead.
 */
package teltaria.vm.easyioFWBacnet;

import teltaria.vm.StrRef;
import teltaria.vm.easyioFW.Lib_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.easyioFGBacnet.Param_BACnet_MSV;

public class BACSvr
{

  public static int BACNET_SERVER_START;
  public static int BACNET_SERVER_STOP;
  public static int BACNET_SERVER_ENABLE;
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
  public static int BAC_ERR_OBJID;
  public static int BAC_ERR_OBJNAME;
  public static int BAC_ERR_SAMENET;
  /**
   * These four objects are shared by all callers of this class and reused on every call, and no
   * method clears them between uses. A field written for one operation, such as i2 from
   * mstpEnable, is still present when a later operation runs.
   */
  public static Param_BACnet params_server = new Param_BACnet();
  public static Param_BACnet_AV params_AV = new Param_BACnet_AV();
  public static Param_BACnet_BV params_BV = new Param_BACnet_BV();
  public static Param_BACnet_MSV params_MSV = new Param_BACnet_MSV();


  /**
   * Returns the res value the native layer left in params_server after operation 47. Other fields
   * from earlier calls go along with the request unchanged.
   */
  public static int start()
  {
    Lib_n.CallFunc(47, BACSvr.params_server, Sys.context);
    return params_server.res;
  }

  /**
   * Always returns 0, whatever the native call reported, so a caller cannot detect a failed stop
   * from this value.
   */
  public static int stop()
  {
    Lib_n.CallFunc(48, BACSvr.params_server, Sys.context);
    return 0;
  }

  /**
   * Sends en in i0 unchanged through operation 49. enableBacnetSvr uses the same operation but
   * maps its flag to the values 3 and 2 first.
   */
  public static int enable(int en)
  {
    params_server.i0 = en;
    Lib_n.CallFunc(49, BACSvr.params_server, Sys.context);
    return params_server.res;
  }

  /**
   * Operation 71 serves several queries, and addr selects which one. This method uses 2,
   * getApplicationVersion uses 3, getProtocolVersion uses 4, and the two status checks use 1.
   */
  public static StrRef getFWRevision()
  {
    params_server.addr = 2;
    Lib_n.CallFunc(71, BACSvr.params_server, Sys.context);

    // A nonzero res means the query failed, so the fixed KitConst.str5 is returned in place of
    // whatever strValue holds.
    if (params_server.res != 0)
    {
      return KitConst.str5;
    }
    // Returns the StrRef currently held in the shared strValue field, not a copy made here.
    return params_server.strValue;
  }

  public static StrRef getProtocolVersion()
  {
    params_server.addr = 4;
    Lib_n.CallFunc(71, BACSvr.params_server, Sys.context);

    if (params_server.res != 0)
    {
      return KitConst.str5;
    }
    return params_server.strValue;
  }

  public static StrRef getApplicationVersion()
  {
    params_server.addr = 3;
    Lib_n.CallFunc(71, BACSvr.params_server, Sys.context);

    if (params_server.res != 0)
    {
      return KitConst.str5;
    }
    return params_server.strValue;
  }

  /**
   * Turns a byte flag into the i0 value that operation 49 expects. Any nonzero flag becomes 0x3
   * and zero becomes 0x2, so enableBacnetSvr(1) sends the same request as enable(3).
   */
  public static int enableBacnetSvr(byte enable)
  {

    params_server.i0 = (enable != 0) ? 0x3 : 0x2;
    Lib_n.CallFunc(49, BACSvr.params_server, Sys.context);
    return params_server.res;
  }

  public static byte isServerRun()
  {
    // Status query 1 packs several flags into i0, and isServerError runs the same query. Bit 0x100
    // marks the running state: for example, i0 = 0x10000100 yields 1 here and also 1 from
    // isServerError.
    params_server.addr = 1;
    Lib_n.CallFunc(71, BACSvr.params_server, Sys.context);
    return ((params_server.i0 & 0x100) == 0x100) ? (byte)0x1 : (byte)0x0;
  }

  public static byte isServerError()
  {
    params_server.addr = 1;
    Lib_n.CallFunc(71, BACSvr.params_server, Sys.context);
    // Only bit 0x10000000 counts here, so an i0 of 0x100 returns 0 even though the server reports
    // itself as running.
    return ((params_server.i0 & 0x10000000) == 0x10000000) ? (byte)0x1 : (byte)0x0;
  }

  public static StrRef getVersion()
  {
    Lib_n.CallFunc(50, BACSvr.params_server, Sys.context);

    if (params_server.res != 0)
    {
      return KitConst.str5;
    }
    return params_server.strValue;
  }

  /**
   * The name reference is stored in the shared strValue field. It stays there until a later call
   * or the native layer replaces it.
   */
  public static int setLocalDevice(int objId, StrRef name)
  {
    params_server.i0 = objId;
    params_server.strValue = name;
    Lib_n.CallFunc(51, BACSvr.params_server, Sys.context);
    return params_server.res;
  }

  /**
   * The native layer returns the binary value in res. Any nonzero res becomes 1, so this method
   * cannot tell a failed read apart from an active value.
   */
  public static byte getBV(int objId)
  {
    params_server.addr = objId;
    Lib_n.CallFunc(52, BACSvr.params_server, Sys.context);
    return params_server.res == 0 ? (byte)0x0 : (byte)0x1;
  }

  public static int setBV(int objId, int v)
  {
    params_server.addr = objId;
    params_server.i0 = v;
    Lib_n.CallFunc(53, BACSvr.params_server, Sys.context);
    return params_server.res;
  }

  /**
   * Returns f0 without checking res. If the read fails, the caller receives whatever f0 held
   * before, possibly a value left by an earlier float call.
   */
  public static float getAV(int objId)
  {
    params_server.addr = objId;
    Lib_n.CallFunc(54, BACSvr.params_server, Sys.context);
    return params_server.f0;
  }

  /**
   * The float goes in f0 and the instance in addr, through the same operation slot listed for BV
   * priority setting among the constants above. The result code comes back in res.
   */
  public static int setAVcovIncrement(int objInstance, float value)
  {
    params_server.addr = objInstance;
    params_server.f0 = value;
    Lib_n.CallFunc(55, BACSvr.params_server, Sys.context);
    return params_server.res;
  }

  /**
   * Registers an object of type pointType, passed in addr, with instance objId in i0 and the given
   * name. Only the res code is returned.
   */
  public static int regPoint(int pointType, int objId, StrRef name)
  {
    params_server.addr = pointType;
    params_server.strValue = name;
    params_server.i0 = objId;
    Lib_n.CallFunc(56, BACSvr.params_server, Sys.context);
    return params_server.res;
  }

  /**
   * addr holds the object type and i0 the instance number. On a nonzero res the fixed
   * KitConst.str5 is returned instead of the name.
   */
  public static StrRef getObjName(int objType, int instNum)
  {
    params_server.addr = objType;
    params_server.i0 = instNum;
    Lib_n.CallFunc(57, BACSvr.params_server, Sys.context);

    if (params_server.res != 0)
    {
      return KitConst.str5;
    }
    return params_server.strValue;
  }

  /**
   * Three inputs are packed in this order: the object in addr, the priority slot in i0 and the
   * value in i1.
   */
  public static int setBVPriority(int objId, int bvPriority, int value)
  {
    params_server.addr = objId;
    params_server.i0 = bvPriority;
    params_server.i1 = value;
    Lib_n.CallFunc(58, BACSvr.params_server, Sys.context);
    return params_server.res;
  }

  public static byte getBVPriority(int objId, int bvPriority)
  {
    params_server.addr = objId;
    params_server.i0 = bvPriority;
    Lib_n.CallFunc(59, BACSvr.params_server, Sys.context);

    // Maps res to three states: 2 stays 2, 0 stays 0, and every other value becomes 1. The extra
    // state 2 is passed through separately from true and false, using the same rule as intToBool.
    return (params_server.res == 2) ? (byte)0x2 : (params_server.res == 0 ? (byte)0x0 : (byte)0x1);
  }

  public static int setBVDefault(int objId, int value)
  {
    params_server.addr = objId;
    params_server.i0 = value;
    Lib_n.CallFunc(60, BACSvr.params_server, Sys.context);
    return params_server.res;
  }

  public static byte getBVDefault(int objId)
  {
    params_server.addr = objId;
    Lib_n.CallFunc(61, BACSvr.params_server, Sys.context);
    // Collapses res to 0 or 1, so a res of 2 here reads as 1, unlike in getBVPriority.
    return params_server.res == 0 ? (byte)0x0 : (byte)0x1;
  }

  public static int setBVOutofService(int objId, int value)
  {
    params_server.addr = objId;
    params_server.i0 = value;
    Lib_n.CallFunc(62, BACSvr.params_server, Sys.context);
    return params_server.res;
  }

  public static byte getBVOutofService(int objId)
  {
    params_server.addr = objId;
    Lib_n.CallFunc(63, BACSvr.params_server, Sys.context);
    return params_server.res == 0 ? (byte)0x0 : (byte)0x1;
  }

  /**
   * Same layout as setBVPriority, except the value goes in the float field f0 instead of i1.
   */
  public static int setAVPriority(int objId, int avPriority, float value)
  {
    params_server.addr = objId;
    params_server.i0 = avPriority;
    params_server.f0 = value;
    Lib_n.CallFunc(64, BACSvr.params_server, Sys.context);
    return params_server.res;
  }

  /**
   * Reads the priority slot back through f0. res is not checked, so a failure leaves the previous
   * f0 in place.
   */
  public static float getAVPriority(int objId, int avPriority)
  {
    params_server.addr = objId;
    params_server.i0 = avPriority;
    Lib_n.CallFunc(65, BACSvr.params_server, Sys.context);
    return params_server.f0;
  }

  public static int setAVDefault(int objId, float value)
  {
    params_server.addr = objId;
    params_server.f0 = value;
    Lib_n.CallFunc(66, BACSvr.params_server, Sys.context);
    return params_server.res;
  }

  public static float getAVDefault(int objId)
  {
    params_server.addr = objId;
    Lib_n.CallFunc(67, BACSvr.params_server, Sys.context);
    return params_server.f0;
  }

  public static int setAVOutofService(int objId, int value)
  {
    params_server.addr = objId;
    params_server.i0 = value;
    Lib_n.CallFunc(68, BACSvr.params_server, Sys.context);
    return params_server.res;
  }

  public static byte getAVOutofService(int objId)
  {
    params_server.addr = objId;
    Lib_n.CallFunc(69, BACSvr.params_server, Sys.context);
    return params_server.res == 0 ? (byte)0x0 : (byte)0x1;
  }

  /**
   * i0 carries the enable flag, i1 the baud rate as a bit rate rather than an index, and i2 the
   * MAC address. For example, mstpEnable(1, 1, 5) sends i0 = 1, i1 = 19200 and i2 = 5.
   */
  public static int mstpEnable(int enable, int baudrate, int mac)
  {
    params_server.i0 = enable;

    // unknown baud rate index leaves the previous setting in place
    switch (baudrate)
    {
      case 0:
        params_server.i1 = 9600;
        break;
      case 1:
        params_server.i1 = 19200;
        break;
      case 2:
        params_server.i1 = 38400;
        break;
    }

    params_server.i2 = mac;

    Lib_n.CallFunc(70, BACSvr.params_server, Sys.context);

    return params_server.res;
  }

  /**
   * The native return value is passed straight back, and the instance goes in params_BV, so the
   * shared params_server block is left untouched.
   */
  public static int getPointBV(int point)
  {
    params_BV.instNumber = point;

    return Lib_n.CallFunc(72, BACSvr.params_BV, Sys.context);
  }

  public static int getPointAV(int point)
  {
    params_AV.instNumber = point;

    return Lib_n.CallFunc(73, BACSvr.params_AV, Sys.context);
  }

  /**
   * Applies the same three-way mapping as getBVPriority to a plain int: 2 gives 2, 0 gives 0, and
   * any other value, including negatives such as -7, gives 1.
   */
  public static byte intToBool(int value)
  {
    return (value == 2) ? (byte)0x2 : ((value != 0) ? (byte)0x1 : (byte)0x0);
  }

  /**
   * Returns the native call's own return value, not params_server.res.
   */
  public static int updateLocalDevice()
  {
    return Lib_n.CallFunc(74, BACSvr.params_server, Sys.context);
  }

  public static byte getSvrCommLost()
  {
    // The int literal 0xffffffff equals -1, so a native return of -1 reports 0 without looking at
    // res. For any other return, only a res of exactly 1 reports a lost link.
    if (Lib_n.CallFunc(75, BACSvr.params_server, Sys.context) != 0xffffffff)
    {
      return ((params_server.res == 1)) ? (byte)0x1 : (byte)0x0;
    }
    return (byte)0x0;
  }

  public static int setSvrCommTimeout(int value)
  {
    params_server.i0 = value;
    // The timeout goes in i0, and the native return value is handed back directly.
    return Lib_n.CallFunc(76, BACSvr.params_server, Sys.context);
  }

  /**
   * The final parameter is written into res before the call, so res serves as an input here
   * instead of a result field. addr is fixed at 1, and the method returns the native return value.
   */
  public static int setPointCount(int objectInstance0, int objectInstance1, int objectInstance2, int objectInstance3, int objectInstance4, int res)
  {
    params_server.addr = 1;
    params_server.i0 = objectInstance0;
    params_server.i1 = objectInstance1;
    params_server.i2 = objectInstance2;
    params_server.i3 = objectInstance3;
    params_server.i4 = objectInstance4;
    params_server.res = res;

    return Lib_n.CallFunc(146, BACSvr.params_server, Sys.context);
  }

  /**
   * Every trend setter uses operation 257 with the trend instance in addr and a sub-command in i0.
   * The sub-commands are 0 start date, 1 start time, 2 stop date, 3 stop time, 4 interval, 5 float
   * sample, 6 int sample, 7 bool sample, 8 enable, 9 stop-if-full, 10 clear and 11 source object.
   * Here any nonzero byte is sent as 1.
   */
  public static int setTrendEnable(int instance, byte value)
  {
    params_server.addr = instance;
    params_server.i0 = 8;
    params_server.i1 = (value != 0) ? 1 : 0;

    return Lib_n.CallFunc(257, BACSvr.params_server, Sys.context);
  }

  /**
   * The four date parts go in i1 through i4 in the order year, month, day, weekday. The stop-date
   * setter uses the same layout with sub-command 2.
   */
  public static int setTrendStartDate(int instance, int year, int month, int day, int wkd)
  {
    params_server.addr = instance;
    params_server.i0 = 0;
    params_server.i1 = year;
    params_server.i2 = month;
    params_server.i3 = day;
    params_server.i4 = wkd;

    return Lib_n.CallFunc(257, BACSvr.params_server, Sys.context);
  }

  /**
   * Only i1 and i2 are set. i3 and i4 keep their earlier values, so the native side must read just
   * hour and minute for this sub-command.
   */
  public static int setTrendStartTime(int instance, int hour, int min)
  {
    params_server.addr = instance;
    params_server.i0 = 1;
    params_server.i1 = hour;
    params_server.i2 = min;

    return Lib_n.CallFunc(257, BACSvr.params_server, Sys.context);
  }

  public static int setTrendStopDate(int instance, int year, int month, int day, int wkd)
  {
    params_server.addr = instance;
    params_server.i0 = 2;
    params_server.i1 = year;
    params_server.i2 = month;
    params_server.i3 = day;
    params_server.i4 = wkd;

    return Lib_n.CallFunc(257, BACSvr.params_server, Sys.context);
  }

  public static int setTrendStopTime(int instance, int hour, int min)
  {
    params_server.addr = instance;
    params_server.i0 = 3;
    params_server.i1 = hour;
    params_server.i2 = min;

    return Lib_n.CallFunc(257, BACSvr.params_server, Sys.context);
  }

  public static int setTrendInterval(int instance, int value)
  {
    params_server.addr = instance;
    params_server.i0 = 4;
    params_server.i1 = value;

    return Lib_n.CallFunc(257, BACSvr.params_server, Sys.context);
  }

  /**
   * Sub-command 5 takes its sample from f0. i1 through i4 still hold values from earlier calls.
   */
  public static int setTrendWriteFloat(int instance, float value)
  {
    params_server.addr = instance;
    params_server.i0 = 5;

    params_server.f0 = value;
    return Lib_n.CallFunc(257, BACSvr.params_server, Sys.context);
  }

  public static int setTrendWriteInt(int instance, int value)
  {
    params_server.addr = instance;
    params_server.i0 = 6;
    params_server.i1 = value;

    return Lib_n.CallFunc(257, BACSvr.params_server, Sys.context);
  }

  public static int setTrendWriteBool(int instance, byte value)
  {
    params_server.addr = instance;
    params_server.i0 = 7;

    // The value 2 is sent as is, while any other nonzero value is reduced to 1. For example, 2
    // sends 2, 7 sends 1 and 0 sends 0.
    if (value == (byte)0x2)
    {
      params_server.i1 = 0x2;
    }

    else
    {
      params_server.i1 = (value != 0) ? 1 : 0;
    }

    return Lib_n.CallFunc(257, BACSvr.params_server, Sys.context);
  }

  /**
   * Uses the same three-way encoding as setTrendWriteBool, so 2 passes through and other nonzero
   * values become 1.
   */
  public static int setTrendStopIfFull(int instance, byte value)
  {
    params_server.addr = instance;
    params_server.i0 = 9;
    if (value == (byte)0x2)
    {
      params_server.i1 = 0x2;
    }
    else
    {
      params_server.i1 = (value != 0) ? 1 : 0;
    }

    return Lib_n.CallFunc(257, BACSvr.params_server, Sys.context);
  }

  /**
   * Sends only the instance and sub-command 10. The other fields keep whatever earlier calls left
   * in them.
   */
  public static int setTrendClearRecords(int instance)
  {
    params_server.addr = instance;
    params_server.i0 = 10;

    return Lib_n.CallFunc(257, BACSvr.params_server, Sys.context);
  }

  /**
   * objType is reduced to 0 or 1 before sending. i2 carries the source instance and i3 the fetch
   * number.
   */
  public static int setTrendBacObjectInfo(int instance, byte objType, int objInstance, int fetchNum)
  {
    params_server.addr = instance;
    params_server.i0 = 11;
    params_server.i1 = (objType != 0) ? 1 : 0;
    params_server.i2 = objInstance;
    params_server.i3 = fetchNum;

    return Lib_n.CallFunc(257, BACSvr.params_server, Sys.context);
  }

  /**
   * The trend getters use operation 258 with sub-command 0, 1 or 2 in i0, and each returns the
   * native call's return value directly.
   */
  public static int getTrendLogEnable(int instNumber)
  {
    params_server.addr = instNumber;
    params_server.i0 = 0;
    return Lib_n.CallFunc(258, BACSvr.params_server, Sys.context);
  }

  public static int getTrendLogRecordsName(int instNumber)
  {
    params_server.addr = instNumber;
    params_server.i0 = 1;
    return Lib_n.CallFunc(258, BACSvr.params_server, Sys.context);
  }

  public static int getTrendLogInterval(int instNumber)
  {
    params_server.addr = instNumber;
    params_server.i0 = 2;
    return Lib_n.CallFunc(258, BACSvr.params_server, Sys.context);
  }

  /**
   * Multistate calls use operations 273 to 282 with the object instance in addr. Setters return
   * res, while the getters read i0, i1 or res depending on the operation.
   */
  public static int setMSVPriority(int objInstance, int priority, int value)
  {
    params_server.addr = objInstance;
    params_server.i0 = priority;
    params_server.i1 = value;
    Lib_n.CallFunc(273, BACSvr.params_server, Sys.context);
    return params_server.res;
  }

  /**
   * The priority value comes back in i1, not in res or i0. res is not checked, so a failed read
   * returns the previous i1.
   */
  public static int getMSVPriority(int objInstance, int priority)
  {
    params_server.addr = objInstance;
    params_server.i0 = priority;
    Lib_n.CallFunc(274, BACSvr.params_server, Sys.context);

    return params_server.i1;
  }

  public static int setMSVDefault(int objInstance, int value)
  {
    params_server.addr = objInstance;
    params_server.i0 = value;
    Lib_n.CallFunc(275, BACSvr.params_server, Sys.context);
    return params_server.res;
  }

  /**
   * The default state is read from i0, which held the input in setMSVDefault. After a failed call,
   * i0 may therefore still show an earlier input.
   */
  public static int getMSVDefault(int objInstance)
  {
    params_server.addr = objInstance;
    Lib_n.CallFunc(276, BACSvr.params_server, Sys.context);
    return params_server.i0;
  }

  public static int setMSVOutofService(int objInstance, int value)
  {
    params_server.addr = objInstance;
    params_server.i0 = value;
    Lib_n.CallFunc(277, BACSvr.params_server, Sys.context);
    return params_server.res;
  }

  public static byte getMSVOutofService(int objInstance)
  {
    params_server.addr = objInstance;
    Lib_n.CallFunc(278, BACSvr.params_server, Sys.context);
    // Any nonzero res is reported as 1, as with the BV and AV out-of-service getters.
    return params_server.res == 0 ? (byte)0x0 : (byte)0x1;
  }

  /**
   * Returns i0 without checking res.
   */
  public static int getMSV(int objInstance)
  {
    params_server.addr = objInstance;
    Lib_n.CallFunc(279, BACSvr.params_server, Sys.context);
    return params_server.i0;
  }

  public static int setMSV(int objInstance, int value)
  {
    params_server.addr = objInstance;
    params_server.i0 = value;
    Lib_n.CallFunc(280, BACSvr.params_server, Sys.context);
    return params_server.res;
  }

  /**
   * Uses the separate params_MSV object and returns the native return value, as getPointBV and
   * getPointAV do.
   */
  public static int getPointMSV(int point)
  {
    params_MSV.instNumber = point;
    return Lib_n.CallFunc(281, BACSvr.params_MSV, Sys.context);
  }

  /**
   * numstate goes in i0 and the state text in strValue, and the result code comes back in res.
   */
  public static int setMSVConfig(int objInstance, int numstate, StrRef state)
  {
    params_server.addr = objInstance;
    params_server.i0 = numstate;
    params_server.strValue = state;
    Lib_n.CallFunc(282, BACSvr.params_server, Sys.context);
    return params_server.res;
  }

  /**
   * The instance initializer has an empty body, and all of this class's state is static.
   */
  public void _iInit()
  {
  }

  /**
   * Calls _iInit on each of the four shared parameter objects, one after another, in a single
   * step.
   */
  public static void _sInit()
  {
    BACSvr.params_server._iInit();
    BACSvr.params_AV._iInit();
    BACSvr.params_BV._iInit();
    BACSvr.params_MSV._iInit();
  }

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
  public static int TRENDLOG_SET_BAC_OBJECT_INFO;
  public static int TRENDLOG_GET_ENABLE;
  public static int TRENDLOG_GET_RECORD_NAME;
  public static int TRENDLOG_GET_LOG_INTERVAL;
}
