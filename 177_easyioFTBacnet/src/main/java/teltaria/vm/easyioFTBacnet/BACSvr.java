/*
 * Static bridge to native BACnet server routines. Each method writes its arguments into one of
 * four shared parameter blocks, calls Lib_n.CallFunc with a fixed function number and reads the
 * answer back from the same block. params_server serves every server, BV, AV and MSV value call,
 * so a result must be read before the next call overwrites it. A returned StrRef is the block's
 * current strValue reference. _sInit prepares the blocks and must run before any call.
 */
package teltaria.vm.easyioFTBacnet;

import teltaria.vm.StrRef;
import teltaria.vm.easyioFT.Lib_n;
import teltaria.vm.sys.Sys;

/*
* Teltaria - BACnetSvr Object
*
*/
public class BACSvr
  {
  /**
   * These command and point-type fields carry no initialisers here; the methods below pass literal
   * function numbers to CallFunc instead.
   */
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
  

  public static int BACNET_POINTTYPE_BV;
  public static int BACNET_POINTTYPE_AV;
  public static int BACNET_POINTTYPE_MSV;
  
  public static int PARAMS_STATUS;
  public static int PARAMS_FWVER;
  public static int PARAMS_APPVER;
  public static int PARAMS_PROTOCOLVER;
  
  public static int BAC_BACSERVER_RUN;
  public static int BAC_BACSERVER_ERROR;
  
  public static int BAC_ERR_OBJID;
  public static int BAC_ERR_OBJNAME;
  public static int BAC_ERR_SAMENET;

  /**
   * Shared block: addr, i0, i1, i2, f0 and strValue carry inputs. res, i0, i1, i3, f0 and strValue
   * carry answers, depending on the function called.
   */
  public static Param_BACnet params_server = new Param_BACnet();

  /**
   * Used only by the point readers, which set instNumber alone before the call.
   */
  public static Param_BACnet_AV params_AV = new Param_BACnet_AV();

  public static Param_BACnet_BV params_BV = new Param_BACnet_BV();
  
  public static Param_BACnet_MSV params_MSV = new Param_BACnet_MSV();


  public static int start() {
       // Returns res as set by function 40; stop, by contrast, ignores res and always returns 0.
       Lib_n.CallFunc(40, params_server, Sys.context);  // server start
       return params_server.res; 
       }

  public static int stop() {
       Lib_n.CallFunc(41, params_server, Sys.context);  // server stop
       return 0;
       }


  public static int enable(int mode) {
       // mode goes unchanged into i0 for function 42, the same call enableBacnetSvr makes with
       // modes 2 and 3.
       params_server.i0 = mode;
       Lib_n.CallFunc(42, params_server, Sys.context);  // server enable
       return params_server.res; 
       }
  
  public static StrRef getFWRevision() {
       // The version getters pick a field with addr (2 firmware, 4 protocol, 3 application) and
       // return str5 on any nonzero res.
       params_server.addr = 2;  // firmware version
       Lib_n.CallFunc(64, params_server, Sys.context);  // get params

       if (params_server.res != 0) return KitConst.str5;
       return params_server.strValue;
       }
       
  public static StrRef getProtocolVersion() {
       params_server.addr = 4;  // protocol version
       Lib_n.CallFunc(64, params_server, Sys.context);  // get params

       if (params_server.res != 0) return KitConst.str5;
       return params_server.strValue;
       }
       
    public static StrRef getApplicationVersion() {
       params_server.addr = 3;  // application version
       Lib_n.CallFunc(64, params_server, Sys.context);  // get params

       if (params_server.res != 0) return KitConst.str5;
       return params_server.strValue;
       }

  public static int enableBacnetSvr(byte val) { 
       // A flag of 0 gives mode 2 and any other value gives 3. BACServerNetwork passes 0 to
       // disable and 1 to enable.
       if (val == (byte)0) params_server.i0 = 2;
       else params_server.i0 = 3;

       Lib_n.CallFunc(42, params_server, Sys.context);  // server enable
       return params_server.res; 
       }


  public static byte isServerRun() { 

       // Each status check makes its own addr 1 read and tests one bit of i0, without looking at
       // res. Here it is bit 0x100, so for example 0x101 yields 1.
       params_server.addr = 1;  // status
       Lib_n.CallFunc(64, params_server, Sys.context);  // get params
 
       // run flag
       if ((params_server.i0 & 0x100) == 0x100)
         return (byte)1;
       else
         return (byte)0;
       }

  public static byte isServerError() {

       // Same read as isServerRun, testing bit 0x10000000; updateStatus then takes the fault code
       // from i3 of this reply.
       params_server.addr = 1;  // status
       Lib_n.CallFunc(64, params_server, Sys.context);  // get params
 
       // error flag
       if ((params_server.i0 & 0x10000000) == 0x10000000)
         return (byte)1;
       else
         return (byte)0;
       }


  public static StrRef getVersion () {
       // Function 43 needs no addr; it has the same str5 fallback as the params getters.
       Lib_n.CallFunc(43, params_server, Sys.context);  // get version

       if (params_server.res != 0) return KitConst.str5;

       return params_server.strValue;
       }

  public static int setLocalDevice(int deviceId, StrRef deviceName) {
       params_server.i0 = deviceId;
       // The name reference itself is stored, and any later call that sets or returns strValue
       // replaces it.
       params_server.strValue = deviceName;                      
       Lib_n.CallFunc(44, params_server, Sys.context);  // set local device

       return params_server.res; 
       }

  public static byte getBV (int addr) {
       params_server.addr = addr;
       Lib_n.CallFunc(45, params_server, Sys.context);
       
       // The BV flag getters fold res to 0 or 1: 0 stays 0, and any other value, negatives
       // included, becomes 1.
       if (params_server.res == 0) return (byte)0;
       else return (byte)1;
       }

  public static int setBV (int addr, int value) {
       params_server.addr = addr;       
       params_server.i0 = value;      
       Lib_n.CallFunc(46, params_server, Sys.context);

       // Setters return res untouched, so callers interpret its codes.
       return params_server.res;
       }

  public static float getAV (int addr) {       
       params_server.addr = addr;
       Lib_n.CallFunc(47, params_server, Sys.context);

       // AV reads return f0 without checking res, so the value is whatever f0 holds after the
       // call.
       return params_server.f0;
       }

  public static int setAV (int addr, float value) {
       params_server.addr = addr;
       params_server.f0 = value;
       Lib_n.CallFunc(48, params_server, Sys.context);

       return params_server.res;
       }

  /**
   * addr and the type in i0 choose the point, and the name reference travels in strValue to
   * function 49.
   */
  public static int regPoint (int addr, int type, StrRef pointName) {
       params_server.addr = addr;
       params_server.strValue = pointName;
       params_server.i0 = type;


       Lib_n.CallFunc(49, params_server, Sys.context);  // register point

       return params_server.res; 
       }

  public static StrRef getObjName(int addr, int objId) {
       params_server.addr = addr;
       // The object id travels in i0; a nonzero res returns str5 instead of a name.
       params_server.i0 = objId;

       Lib_n.CallFunc(50, params_server, Sys.context);  // get object name

       if (params_server.res != 0) return KitConst.str5;
       return params_server.strValue; 
       }

  public static int setBVPriority(int addr, int value, int prio) {
       params_server.addr = addr;
       params_server.i0 = value;
       // Value goes in i0 and priority in i1, whereas getBVPriority sends the priority in i0.
       params_server.i1 = prio;

       Lib_n.CallFunc(51, params_server, Sys.context);

       return params_server.res;
       }

  public static byte getBVPriority (int addr, int prio) {
       params_server.addr = addr;
       params_server.i0 = prio;
       Lib_n.CallFunc(52, params_server, Sys.context);
       
       // Three-way result: res 2 gives 2, res 0 gives 0, and anything else gives 1, the same
       // mapping intToBool applies.
       if (params_server.res == 2 ) return (byte)2;       
       if (params_server.res == 0) return (byte)0;
       else return (byte)1;
       }

  public static int setBVDefault(int addr, int value) {
       params_server.addr = addr;
       params_server.i0 = value;
       Lib_n.CallFunc(53, params_server, Sys.context);

       return params_server.res;
       }

  public static byte getBVDefault (int addr) {
       params_server.addr = addr;
       Lib_n.CallFunc(54, params_server, Sys.context);
       
       if (params_server.res == 0) return (byte)0;
       else return (byte)1;
       }  
             
  public static int setBVOutofService(int addr, int value) {
       params_server.addr = addr;
       params_server.i0 = value;
       Lib_n.CallFunc(55, params_server, Sys.context);

       return params_server.res;
       }


  public static byte getBVOutofService (int addr) {
       params_server.addr = addr;
       Lib_n.CallFunc(56, params_server, Sys.context);
       
       if (params_server.res == 0) return (byte)0;
       else return (byte)1;
       }

  public static int setAVPriority(int addr, int value, float prio) {
       params_server.addr = addr;
       // The int value goes in i0 and the float parameter in f0.
       params_server.i0 = value;
       params_server.f0 = prio;

       Lib_n.CallFunc(57, params_server, Sys.context);

       return params_server.res;
       }

  public static float getAVPriority(int addr, int prio) {
       params_server.addr = addr;
       // The priority goes in i0 and the result is read from f0, unchecked like getAV.
       params_server.i0 = prio;
       
       Lib_n.CallFunc(58, params_server, Sys.context);
       return params_server.f0;
       }

  public static int setAVDefault(int addr, float value) {
       params_server.addr = addr;
       params_server.f0 = value;
       Lib_n.CallFunc(59, params_server, Sys.context);

       return params_server.res;
       }

  public static float getAVDefault (int addr) {
       params_server.addr = addr;
       Lib_n.CallFunc(60, params_server, Sys.context);
       
       return params_server.f0;
       }

  public static int setAVOutofService(int addr, int value) {
       params_server.addr = addr;
       params_server.i0 = value;
       Lib_n.CallFunc(61, params_server, Sys.context);

       return params_server.res;
       }


  public static byte getAVOutofService (int addr) {
       params_server.addr = addr;
       Lib_n.CallFunc(62, params_server, Sys.context);
       
       if (params_server.res == 0) return (byte)0;
       else return (byte)1;
       }

  public static int mstpEnable(int devId, int baud, int lp) { 
       params_server.i0 = devId;
       // baud is an index: 0, 1 and 2 become 9600, 19200 and 38400 in i1, and lp goes in i2.
       switch (baud)
         {
         case 0: params_server.i1 = 9600; break;    
         case 1: params_server.i1 = 19200; break;  
         case 2: params_server.i1 = 38400; break;  
         }
       params_server.i2 = lp;


       Lib_n.CallFunc(63, params_server, Sys.context);  // MS/TP enable

       return params_server.res; 
       }

        
  public static int getPointBV (int deviceInstNumber) {                
       // The point readers use their own blocks, not params_server, and return CallFunc's result
       // rather than res.
       params_BV.instNumber = deviceInstNumber;  
          
       return Lib_n.CallFunc(65, params_BV, Sys.context);
       }
   
   public static int getPointAV (int deviceInstNumber) {                
       params_AV.instNumber = deviceInstNumber;          
       return Lib_n.CallFunc(66, params_AV, Sys.context);
       }
       
   /**
    * Example: 2 gives 2, 0 gives 0, and 5 or -1 give 1.
    */
   public static byte intToBool(int value) {                     
       if (value == 2) return (byte)2;
       if (value == 0) return (byte)0;       
       else return (byte)1;
       }
    
  public static int updateLocalDevice() { 
	  // Returns CallFunc's result; updateStatus then reads the refreshed name from strValue and
	  // the id from i0.
	  return Lib_n.CallFunc(67, params_server, Sys.context); 
	  }
  
  
  public static byte getSvrCommLost() { 
	  // Lost is reported only when CallFunc does not return -1 and res is exactly 1; a -1 result
	  // counts as not lost.
	  if(Lib_n.CallFunc(68, params_server, Sys.context) == -1){
		  return (byte)0;
	  }else{
		  if(params_server.res == 1) return (byte)1;
	  }
      return (byte)0;
  }
 
  public static int setSvrCommTimeout(int value) {
      // Sent as given; BACServerNetwork has already multiplied its commTimeout by 1000.
      params_server.i0 = value;
      return Lib_n.CallFunc(69, params_server, Sys.context);
  }
  
  public static int setMSVPriority(int addr, int prio, int value) {
      params_server.addr = addr;
      // MSV priority calls put the priority in i0 and the value in i1, the reverse of
      // setBVPriority.
      params_server.i0 = prio;
      params_server.i1 = value;

      Lib_n.CallFunc(110, params_server, Sys.context);
      return params_server.res;
   }
   
   public static int getMSVPriority(int addr, int prio) {
      params_server.addr = addr;
      params_server.i0 = prio;
      
      Lib_n.CallFunc(111, params_server, Sys.context);
      // The stored value comes back in i1, not res.
      return params_server.i1;
   }
   
   public static int setMSVDefault(int addr, int value) {
      params_server.addr = addr;
      params_server.i0 = value;
      Lib_n.CallFunc(112, params_server, Sys.context);

      return params_server.res;
      }

   public static int getMSVDefault(int addr) {
      params_server.addr = addr;
      Lib_n.CallFunc(113, params_server, Sys.context);
      
      // getMSVDefault and getMSV return i0 without checking res, so a failed call is not told
      // apart from a value.
      return params_server.i0;
      }  

   public static int setMSVOutofService(int addr, int value) {
      params_server.addr = addr;
      params_server.i0 = value;
      Lib_n.CallFunc(114, params_server, Sys.context);

      return params_server.res;
      }


   public static byte getMSVOutofService(int addr) {
      params_server.addr = addr;
      Lib_n.CallFunc(115, params_server, Sys.context);
      
      if (params_server.res == 0) return (byte)0;
      else return (byte)1;
      }
      
    public static int getMSV (int addr) {
      params_server.addr = addr;
      Lib_n.CallFunc(116, params_server, Sys.context);
      return params_server.i0;
      }

   public static int setMSV(int addr, int value) {
      params_server.addr = addr;
      params_server.i0 = value;
      Lib_n.CallFunc(117, params_server, Sys.context);
      return params_server.res;
      }

   public static int getPointMSV (int deviceInstNumber) {                
      params_MSV.instNumber = deviceInstNumber;  
      return Lib_n.CallFunc(118, params_MSV, Sys.context);
      }

    public static int setMSVConfig(int addr, int value, StrRef pointRef) {
      params_server.addr = addr;
      // The value goes in i0 and the point reference in strValue for function 119.
      params_server.i0 = value;
      params_server.strValue = pointRef;
      Lib_n.CallFunc(119, params_server, Sys.context);
      return params_server.res;
      }

  /**
   * There is no per-instance state; all data lives in static blocks.
   */
  public void _iInit() {}
      
  public static void _sInit()
  { 
    // Initialises the four shared blocks used by every method above.
    params_server._iInit();
    params_AV._iInit();
    params_BV._iInit();
    params_MSV._iInit();
  }

  }
