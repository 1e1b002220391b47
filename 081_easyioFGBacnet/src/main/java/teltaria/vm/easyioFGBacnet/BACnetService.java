/*
 * Runs a BACnet/IP and BACnet MS/TP stack as a component service, driving it entirely through
 * Lib_n.CallFunc native calls that all share one static parameter block, params_svc. start() loads
 * the native service, pushes the saved enable flags through changed(), then reads the platform
 * version and firmware number so MS/TP baud limits can be checked. execute() is polled repeatedly:
 * it retries loading until the native side reports success, pushes BBMD, APDU and
 * database-revision settings once, polls link status on a timer, and runs a disable/wait/re-enable
 * cycle for an MS/TP link stuck in fault code 4. changed() pushes individual slot edits to the
 * native side as they happen.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.StrRef;
import teltaria.vm.easyioFG.EasyIOPlatform;
import teltaria.vm.easyioFG.Lib_n;
import teltaria.vm.inet.IpAddr;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.OutStream;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class BACnetService extends teltaria.vm.sys.Service
{
   public BACnetService(){}
   public byte ipEnabled;
   /**
    * ipStatus and mstpStatus hold one of the STATUS_ values below; only initBACnetService and
    * checkState write them.
    */
   public int ipStatus;
   public Buf ipFaultCause = new Buf();
   public Buf ip = new Buf();
   public Buf ipMAC = new Buf();
   public int ipPort;
   public int ipMaxAPDU;
   public int ipSegSupport;
   public byte mstpEnabled;
   public int mstpStatus;
   public Buf mstpFaultCause = new Buf();
   public int mstpComPort;
   public int mstpBaudRate;
   public int mstpMAC;
   public int mstpMaxAPDU;
   public int mstpSegSupport;
   public static StrRef baudRateRange;
   public byte bbmdEnable;
   public Buf bbmdIp = new Buf();
   public int bbmdPort;
   public int bbmdTTL;
   public int APDU_Timeout;
   public int APDU_Retries;
   public int Database_Rev;
   public int Max_Info_Frame;
   public int MaxMaster;
   public int lastIpRevision;
   public static int platformVersion;
   public static int firmwareNumber;
   public static StrRef firmwareAlphabet = StrRef.make(10);
   /**
    * Every native call in this class writes its inputs to this block and reads its results back
    * from it, so a result must be copied out before the next native call overwrites the block.
    */
   public static Param_BACSvc params_svc = new Param_BACSvc();
   public int lastMstpError;
   private static int platform_v3 = 3;
   /**
    * initBACnetService runs before checkPlatform, so the MS/TP enable it triggers sees
    * platformCheckDone still 0 and returns -1. The real MS/TP start is left to the delayed trigger
    * that checkPlatform arms.
    */
   public void start()
   {
      super.start();
      initBACnetService();
      initFlag = 1;
      checkPlatform();
   }

   public void stop()
   {
      super.stop();
      closeBACnetService();
   }

   /**
    * Each branch matches one slot or a group of slots and returns, so an edit runs only the first
    * matching branch.
    */
   public void changed(Slot slot)
   {
      super.changed(slot);
      boolean b = false;

      b = (slot == KitConst.slotBACnetService_ipEnabled);
      if(b)
      {
         // Enabling restarts the status-poll timer from now. Disabling stops polling and calls
         // checkState at once, which then reports STATUS_DISABLED for that link.
         if(ipEnabled!=0)
         {
            enableBacnetIp(ipPort,ipEnabled);
            checkIpState = 1;
            refreshCounter();
         }else
         {
            enableBacnetIp(ipPort,ipEnabled);
            checkIpState = 0;
            checkState();
         }
         return;
      }
      b = (slot == KitConst.slotBACnetService_mstpEnabled);
      if(b)
      {
         if(mstpEnabled!=0)
         {
            enableBacnetMstp(mstpEnabled,mstpBaudRate,mstpMAC,Max_Info_Frame,MaxMaster);
            checkMstpState = 1;
            refreshCounter();
         }else
         {
            enableBacnetMstp(mstpEnabled,mstpBaudRate,mstpMAC,Max_Info_Frame,MaxMaster);
            checkMstpState = 0;
            checkState();
         }
         return;
      }

      b = (slot == KitConst.slotBACnetService_ipPort);
      if(b)
      {
         if(ipEnabled!=0)
         {
            enableBacnetIp(ipPort,ipEnabled);
         }
         // Rebuilds ipMAC as the ip text, then str109, then the port in hexadecimal. The default
         // port 47808 is 0xBAC0.
         ipMAC.copyFromStr(Buf_n.toStr(ip,Sys.context));
         ipMAC.concat(KitConst.str109);
         ipMAC.concat(Sys_n.hexStr(ipPort,Sys.context));
         changed(KitConst.slotBACnetService_ipMAC);
         return;
      }
      b = (slot == KitConst.slotBACnetService_mstpBaudRate);
      b = ((b) ? b : (slot == KitConst.slotBACnetService_mstpMAC));
      b = ((b) ? b : (slot == KitConst.slotBACnetService_Max_Info_Frame));
      b = ((b) ? b : (slot == KitConst.slotBACnetService_MaxMaster));
      // Any MS/TP line setting resends the whole configuration with the current enable flag,
      // whether that flag is on or off.
      if( b )
      {
         if(mstpEnabled != 0)
         {
        	 enableBacnetMstp(mstpEnabled,mstpBaudRate,mstpMAC,Max_Info_Frame,MaxMaster);
         }
         else
         {
        	 enableBacnetMstp(mstpEnabled,mstpBaudRate,mstpMAC,Max_Info_Frame,MaxMaster);
         }
         return;
      }

      b = (slot == KitConst.slotBACnetService_bbmdEnable);
      b = ((b) ? b : (slot == KitConst.slotBACnetService_bbmdIp));
      b = ((b) ? b : (slot == KitConst.slotBACnetService_bbmdTTL));
      if(b)
      {
         // BBMD settings reach the native side only while the service is started and loaded. With
         // BBMD on, an address that IpAddr.parse rejects sends nothing. Turning BBMD off passes
         // ipPort rather than bbmdPort.
         if(serviceStarted != 0 && shareMemLoaded != 0)
         {
            if(bbmdEnable != 0)
            {
                if(ipaddr.parse(Buf_n.toStr(bbmdIp,Sys.context)) != 0)
                {
                    setBBMD((byte)1,Buf_n.toStr(bbmdIp,Sys.context), bbmdPort, bbmdTTL);

                }
            }else
            {
                setBBMD((byte)0,Buf_n.toStr(bbmdIp,Sys.context), ipPort, bbmdTTL);
            }
         }

         return;
      }
       b = (slot == KitConst.slotBACnetService_APDU_Retries);
       b = ((b) ? true : (slot == KitConst.slotBACnetService_APDU_Timeout));
       if(b)
       {
           // Both APDU values are always sent together, whichever of the two slots changed.
           if(serviceStarted != 0 && shareMemLoaded != 0)
           {
              setAPDU(APDU_Timeout,APDU_Retries);
           }
       }
   }

   public static int  BACNET_SERVICE_ENABLE_MSTP;
   /**
    * Native function numbers that select the operation in Lib_n.CallFunc. Enabling MS/TP uses the
    * literal 206 inside enableBacnetMstp.
    */
   public static int  BACNET_SERVICE_START = 229;
   public static int  BACNET_SERVICE_STOP = 230;
   public static int  BACNET_SERVICE_ENABLE_IP = 231;
   public static int  BACNET_SERVICE_GET_PARAMS = 232;
   public static int  BACNET_SERVICE_SET_BBMD = 284;
   public static int  BACNET_SERVICE_SET_APDU = 285;
   public static int  BACNET_SERVICE_SET_DBREV = 286;
   public static int  BACNET_SERVICE_INC_DBREV = 287;
   public static int  PARAMS_STATUS;
   /**
    * Parameter ids placed in params_svc.addr before a BACNET_SERVICE_GET_PARAMS call. The value
    * comes back in params_svc.i0, and PARAMS_APDU_DBREV fills i0 through i2.
    */
   public static int  PARAMS_IP_MAXAPDU = 6;
   public static int  PARAMS_IP_SEGSUPP = 7;
   public static int  PARAMS_MSTP_MAXAPDU = 11;
   public static int  PARAMS_MSTP_SEGSUPP = 12;
   public static int  PARAMS_MSTP_MAXMASTER = 15;
   public static int PARAMS_APDU_DBREV = 14;
   public static int  ERR_OK =  0;
   public static int  ERR_IP_INVALID_PORT;
   public static int  ERR_MSTP_INVALID_MAC;
   public byte checkIpState;
   public byte checkMstpState;
   /**
    * checkStateCounter holds the tick count of the last status poll, and checkStateTimeout is the
    * interval between polls.
    */
   public long checkStateCounter;
   public long checkStateTimeout;
   public static StrRef statusRange;
   /**
    * Values written to ipStatus and mstpStatus. 3 (disabled) is also their initial value in
    * _iInit.
    */
   public static int  STATUS_OK = 0;
   public static int  STATUS_DOWN = 1;
   public static int  STATUS_FAULT = 2;
   public static int  STATUS_DISABLED = 3;

   /**
    * These flags are static, so all instances share them. _sInit leaves serviceStarted at 1 and
    * shareMemLoaded at 0, which makes execute keep calling initBACnetService until the native
    * start succeeds.
    */
   public static byte shareMemLoaded;
   public static byte serviceStarted;



   public teltaria.vm.inet.IpAddr ipaddr = new IpAddr();

   /**
    * updateCounter holds the tick count of the last APDU and database-revision readback;
    * updateDelay is the interval between readbacks.
    */
   public long updateCounter;
   public long updateDelay;


   /**
    * Set while BBMD, APDU and database-revision settings still have to be pushed. execute clears
    * it only after pushing them to a loaded service.
    */
   public byte initFlag;
   public void execute()
   {
       if(initFlag != 0)
       {
           if(serviceStarted != 0 && shareMemLoaded !=0)
            {
                 if(bbmdEnable != 0)
                 {
                     if(ipaddr.parse(Buf_n.toStr(bbmdIp,Sys.context)) != 0)
                     {
                          setBBMD((byte)1,Buf_n.toStr(bbmdIp,Sys.context), bbmdPort, bbmdTTL);
                     }
                 }
                 else
                 {
                     setBBMD((byte)0,Buf_n.toStr(bbmdIp,Sys.context), ipPort, bbmdTTL);
                 }
                 setAPDU(APDU_Timeout, APDU_Retries);
                 setDatabaseRev(Database_Rev);
                 initFlag = 0;
            }
       }
       // If either flag is anything other than 1, the native service is not usable. Initialisation
       // is retried on every cycle and the rest of execute is skipped.
       if(  (serviceStarted ^ 1) != 0 || ((shareMemLoaded ^ 1) != 0) )
       {
          initBACnetService();
          initFlag = 1;
          return;
       }

       // Status polling and the MS/TP retry cycle both wait until checkPlatform has run.
       if(  (platformCheckDone ^ 1) != 0 )
       {
          return;
       }


       if(checkIpState != 0 || checkMstpState != 0)
       {
          // Idle state, with no trigger and no wait pending. An enabled MS/TP link in FAULT whose
          // last error was 4 is switched off natively, and a delayed re-enable is armed.
          if((triggerEnableMstp ^ 1 ) != 0 && (waitEnableMstp ^1 ) != 0)
          {
              if(mstpEnabled != 0 && (mstpStatus == STATUS_FAULT) && (lastMstpError == 4))
              {
                 triggerEnableMstp = 1;
                 triggerMstpCounter = Sys_n.ticks(Sys.context);
                 enableBacnetMstp((byte)0,mstpBaudRate,mstpMAC,Max_Info_Frame,MaxMaster);
              }
          }
          else if((waitEnableMstp ^ 1) != 0)
          {
              // After mstpTriggerTimeout ticks (2000000000 by default), MaxMaster is reloaded from
              // the native side and MS/TP is re-enabled with the current settings. waitEnableMstp
              // then blocks both branches until the next status poll clears it.
              if((Sys_n.ticks(Sys.context) - triggerMstpCounter) >= mstpTriggerTimeout)
              {
                 ((teltaria.vm.sys.Component) this).setInt(KitConst.slotBACnetService_MaxMaster, getMSTPmaxMaster());
                 enableBacnetMstp(mstpEnabled,mstpBaudRate,mstpMAC,Max_Info_Frame,MaxMaster);
                 triggerEnableMstp = 0;
                 waitEnableMstp = 1;
              }
          }
          // Every checkStateTimeout ticks this refreshes both status slots, restarts the timer,
          // reloads MaxMaster, releases the retry wait and refreshes the IP address.
          if( (Sys_n.ticks(Sys.context)-checkStateCounter) >= checkStateTimeout)
          {
              checkState();
              refreshCounter();
              ((teltaria.vm.sys.Component) this).setInt(KitConst.slotBACnetService_MaxMaster, getMSTPmaxMaster());
              waitEnableMstp = 0;
              updateIp();
          }
       }

       if( (Sys_n.ticks(Sys.context)-updateCounter)>=updateDelay)
       {
           // The values are only requested here. i0 carries the APDU timeout, i1 the retries and
           // i2 the database revision.
           updateAPDU_DBREV();
           // read all three first: the APDU slots' changed() reuses params_svc
           int apduTimeout = params_svc.i0;
           int apduRetries = params_svc.i1;
           int dbRev = params_svc.i2;
           ((teltaria.vm.sys.Component) this).setInt(KitConst.slotBACnetService_APDU_Timeout, apduTimeout);
           ((teltaria.vm.sys.Component) this).setInt(KitConst.slotBACnetService_APDU_Retries, apduRetries);
           ((teltaria.vm.sys.Component) this).setInt(KitConst.slotBACnetService_Database_Rev, dbRev);
           updateCounter = Sys_n.ticks(Sys.context);
       }
   }

  public void initBACnetService()
  {
      // A result of -1 marks both links as FAULT with cause 4 and leaves shareMemLoaded at 0, so
      // execute retries.
      if( serviceStart() == -1 )
      {
        shareMemLoaded = 0;
        ((teltaria.vm.sys.Component) this).setInt(KitConst.slotBACnetService_ipStatus, STATUS_FAULT);
        ((teltaria.vm.sys.Component) this).setInt(KitConst.slotBACnetService_mstpStatus, STATUS_FAULT);
        setFaultIP(4);
        setFaultMstp(4);
      }
      else
      {
        shareMemLoaded = 1;
        ((teltaria.vm.sys.Component) this).setInt(KitConst.slotBACnetService_ipStatus, STATUS_OK);
        ((teltaria.vm.sys.Component) this).setInt(KitConst.slotBACnetService_mstpStatus, STATUS_OK);
        setFaultIP(ERR_OK);
        setFaultMstp(ERR_OK);
      }
      // The two changed() calls apply the saved enable flags to the freshly started service.
      // serviceStarted is set even when the start failed, so shareMemLoaded alone decides whether
      // execute retries.
      updateIp();
      ((teltaria.vm.sys.Component) this).setInt(KitConst.slotBACnetService_ipMaxAPDU, getIpMaxAPDU());
      ((teltaria.vm.sys.Component) this).setInt(KitConst.slotBACnetService_ipSegSupport, getIpSegSupp());
      changed(KitConst.slotBACnetService_ipEnabled);
      ((teltaria.vm.sys.Component) this).setInt(KitConst.slotBACnetService_mstpMaxAPDU, getMstpMaxAPDU());
      ((teltaria.vm.sys.Component) this).setInt(KitConst.slotBACnetService_mstpSegSupport, getMstpSegSupp());
      changed(KitConst.slotBACnetService_mstpEnabled);
      serviceStarted = 1;
  }

  public void closeBACnetService()
  {
      // Both links are disabled, and BBMD is dropped if it was enabled, before the native service
      // stops. Once platformCheckDone is 1, the MS/TP disable passes the current MS/TP settings
      // with the flag off.
      enableBacnetIp(ipPort,(byte)0);
      enableBacnetMstp((byte)0,mstpBaudRate,mstpMAC,Max_Info_Frame,MaxMaster);
      if(bbmdEnable != 0)
      {
          setBBMD((byte)0,Buf_n.toStr(bbmdIp,Sys.context), ipPort, bbmdTTL);

      }
      serviceStop();
      serviceStarted = 0;
      shareMemLoaded = 0;
   }

  public void checkState()
  {
      // Parameter 1 returns a flag word in i0, the IP error code in i1 and the MS/TP error code in
      // i2. For each link, the disabled check comes first, then the error bit, then a clear run
      // bit. For example, with IP enabled, i0 = 0x40000400 gives STATUS_FAULT even though the run
      // bit is set.
      params_svc.addr = 1;
      Lib_n.CallFunc(BACNET_SERVICE_GET_PARAMS,params_svc,Sys.context);
      if((ipEnabled ^ 1) != 0 )
      {
          ((teltaria.vm.sys.Component) this).setInt(KitConst.slotBACnetService_ipStatus, STATUS_DISABLED);
          setFaultIP(ERR_OK);
      }
      else
      {
         if(isIpError(params_svc.i0) != 0)
         {
              ((teltaria.vm.sys.Component) this).setInt(KitConst.slotBACnetService_ipStatus, STATUS_FAULT);
              setFaultIP(params_svc.i1);
         }
         else if((isIpRun(params_svc.i0) ^ 1) != 0)
         {
              ((teltaria.vm.sys.Component) this).setInt(KitConst.slotBACnetService_ipStatus, STATUS_DOWN);
              setFaultIP(ERR_OK);
         }
         else
         {
             ((teltaria.vm.sys.Component) this).setInt(KitConst.slotBACnetService_ipStatus, STATUS_OK);
             setFaultIP(ERR_OK);
         }
      }
      if((mstpEnabled ^ 1) != 0 )
      {
         ((teltaria.vm.sys.Component) this).setInt(KitConst.slotBACnetService_mstpStatus, STATUS_DISABLED);
         setFaultMstp(ERR_OK);
      }
      else
      {
         if(isMstpError(params_svc.i0) !=0)
         {
            ((teltaria.vm.sys.Component) this).setInt(KitConst.slotBACnetService_mstpStatus, STATUS_FAULT);
            setFaultMstp(params_svc.i2);
         }
         else if((isMstpRun(params_svc.i0)^1) != 0)
         {
             ((teltaria.vm.sys.Component) this).setInt(KitConst.slotBACnetService_mstpStatus, STATUS_DOWN);
             setFaultMstp(ERR_OK);
         }
         else
         {
             ((teltaria.vm.sys.Component) this).setInt(KitConst.slotBACnetService_mstpStatus, STATUS_OK);
             setFaultMstp(ERR_OK);
         }
      }
  }


   public void setFaultIP(int errorCode)
   {

        // Codes 0, 1 and 4 map to fixed texts. Any other code becomes str55 followed by the
        // decimal number, so 7 gives str55 then "7".
        switch(errorCode)
        {
           case 0    :     ipFaultCause.copyFromStr(KitConst.str5); break;
           case 1:   ipFaultCause.copyFromStr(KitConst.str166);break;
           case 4   :    ipFaultCause.copyFromStr(KitConst.str167);break;
           default: ipFaultCause.clear();ipFaultCause.concat(KitConst.str55);ipFaultCause.concat(Sys_n.intStr(errorCode,Sys.context)); break;
        }
        changed(KitConst.slotBACnetService_ipFaultCause);
   }

   public void setFaultMstp(int errorCode)
   {
       // The mapping is the same as for IP but uses codes 3, 4 and 5. Code 5 is also what
       // enableBacnetMstp reports for a baud rate the platform cannot use.
       switch(errorCode)
        {
           case 0    :     mstpFaultCause.copyFromStr(KitConst.str5); break;
           case 3:  mstpFaultCause.copyFromStr(KitConst.str168);;break;
           case 4   :    mstpFaultCause.copyFromStr(KitConst.str167);break;
           case 5  :   mstpFaultCause.copyFromStr(KitConst.str169);break;
           default: mstpFaultCause.clear();mstpFaultCause.concat(KitConst.str55);mstpFaultCause.concat(Sys_n.intStr(errorCode,Sys.context)); break;
        }
       // execute compares this value with 4 to decide whether to start the MS/TP recovery cycle.
       lastMstpError = errorCode;
       changed(KitConst.slotBACnetService_mstpFaultCause);
   }

   public void refreshCounter()
   {
         checkStateCounter = Sys_n.ticks(Sys.context);
   }
   /**
    * Bit 30 flags an IP error, bit 10 IP running, bit 31 an MS/TP error and bit 11 MS/TP running.
    * Bit 31 is the int sign bit, so any negative flag word reports an MS/TP error.
    */
   public byte isIpError(int flags)
   {
         return (byte)((flags&0x40000000) == 0x40000000 ? 1:0);
   }
   public byte isIpRun(int flags)
   {
         return (byte)((flags&0x00000400) == 0x00000400 ? 1:0);
   }
   public byte isMstpError(int flags)
   {
        return (byte)((flags&0x80000000) == 0x80000000 ? 1:0);
   }
   public byte isMstpRun(int flags)
   {
        return (byte)((flags&0x00000800) == 0x00000800 ? 1:0);
   }

   /**
    * The port goes in addr and the enable flag, reduced to 0 or 1, in i0. The CallFunc result is
    * returned unchanged.
    */
   public static int enableBacnetIp(int port, byte enabled)
   {
      params_svc.addr = port;
      params_svc.i0 = (enabled != 0)? 1: 0;
      return(Lib_n.CallFunc(BACNET_SERVICE_ENABLE_IP,params_svc,Sys.context));
   }

   public int enableBacnetMstp(byte enabled, int baudRate, int mac, int maxInfoFrame, int maxMaster)
   {

       // Returns -1 without any native call until checkPlatform has run, because the baud limit
       // depends on platformVersion.
       if((platformCheckDone ^ 1) != 0)
       {
          return -1;
       }
       // baud rates above 38400 are only supported on V3 platforms
       if(((isPlatformV3()^1) != 0) && (baudRate>2))
       {
          setFaultMstp(5);
          return -1;
       }
       params_svc.i0 = (enabled != 0)? 1:0;
       // The baud index maps to bit rates: 0 to 9600, 1 to 19200, 2 to 38400, 3 to 76800 and 4 to
       // 115200. Any other index falls back to 9600, including a negative one that passed the
       // platform check above.
       switch(baudRate)
       {
           case 0   :  params_svc.i1 = 9600;break;
           case 1   :  params_svc.i1 = 19200;break;
           case 2   :  params_svc.i1 =  38400;break;
           case 3   :  params_svc.i1 =  76800;break;
           case 4   :  params_svc.i1 = 115200;break;
           default   :     params_svc.i1 = 9600;break;
       }
       params_svc.i2 = mac;
       params_svc.i3 = maxInfoFrame;
       params_svc.i4 = maxMaster;
       Lib_n.CallFunc(206,params_svc,Sys.context);
       // The result comes from params_svc.res as filled by the native call, not from the CallFunc
       // return value.
       return (params_svc.res);
   }
   /**
    * Each getter writes its parameter id to addr, calls GET_PARAMS and returns i0, overwriting
    * whatever params_svc held before.
    */
   public static int getMSTPmaxMaster()
   {
       params_svc.addr = PARAMS_MSTP_MAXMASTER;
       Lib_n.CallFunc(BACNET_SERVICE_GET_PARAMS,params_svc,Sys.context);
       return(params_svc.i0);
   }
   public static int getIpMaxAPDU()
   {
        params_svc.addr = PARAMS_IP_MAXAPDU;
        Lib_n.CallFunc(BACNET_SERVICE_GET_PARAMS,params_svc,Sys.context);
        return(params_svc.i0);
   }
   public static int getIpSegSupp()
   {
        params_svc.addr = PARAMS_IP_SEGSUPP;
        Lib_n.CallFunc(BACNET_SERVICE_GET_PARAMS,params_svc,Sys.context);
        return(params_svc.i0);

   }

   public static int getMstpMaxAPDU()
   {
        params_svc.addr = PARAMS_MSTP_MAXAPDU;
        Lib_n.CallFunc(BACNET_SERVICE_GET_PARAMS,params_svc,Sys.context);
        return(params_svc.i0);

   }
   public static int getMstpSegSupp()
   {
        params_svc.addr = PARAMS_MSTP_SEGSUPP;
        Lib_n.CallFunc(BACNET_SERVICE_GET_PARAMS,params_svc,Sys.context);
        return(params_svc.i0);

   }




   /**
    * serviceStart returns -1 on failure, which initBACnetService tests for.
    */
   public static int serviceStart()
   {
        return(Lib_n.CallFunc(BACNET_SERVICE_START,params_svc,Sys.context));

   }

   public static int serviceStop()
   {
        return(Lib_n.CallFunc(BACNET_SERVICE_STOP,params_svc,Sys.context));

   }

   public static int setBBMD(byte enabled, StrRef bbmdIp, int bbmdPort, int TTL)
   {
        // The BBMD address is passed by reference in strValue, along with the port and
        // time-to-live in i1 and i2.
        params_svc.i0 = (enabled != 0)? 1: 0;
        params_svc.strValue = bbmdIp;
        params_svc.i1 = bbmdPort;
        params_svc.i2 = TTL;
        return(Lib_n.CallFunc(BACNET_SERVICE_SET_BBMD,params_svc,Sys.context));
   }

   public static int setAPDU(int timeout, int retries)
   {
        params_svc.i0 = timeout;
        params_svc.i1 = retries;
        return(Lib_n.CallFunc(BACNET_SERVICE_SET_APDU,params_svc,Sys.context));
   }

   public static int updateAPDU_DBREV()
   {
        params_svc.addr = PARAMS_APDU_DBREV;
        return(Lib_n.CallFunc(BACNET_SERVICE_GET_PARAMS,params_svc,Sys.context));
   }

   /**
    * The revision is printed to Sys.out after str170 before it is sent.
    */
   public static int setDatabaseRev(int rev)
   {
       Sys.out.print(KitConst.str170).printInt(rev).nl();
       params_svc.i0 = rev;
       return(Lib_n.CallFunc(BACNET_SERVICE_SET_DBREV,params_svc,Sys.context));
   }

   public static int increaseDatabaseRev()
   {
        return(Lib_n.CallFunc(BACNET_SERVICE_INC_DBREV,params_svc,Sys.context));
   }

   public static int  BAC_REQOPEN_BACSERVER;
   public static int  BAC_REQOPEN_BACCLIENT;
   public static int  BAC_REQOPEN_BIP;
   public static int  BAC_REQOPEN_MSTP;
   public static int  BAC_REQCLOSE_BACSERVER;
   public static int  BAC_REQCLOSE_BACCLIENT;
   public static int  BAC_REQCLOSE_BIP;
   public static int  BAC_REQCLOSE_MSTP;



   public static int  BAC_BACSERVER_RUN;
   public static int  BAC_BACCLIENT_RUN;
   public static int  BAC_BIP_RUN;
   public static int  BAC_MSTP_RUN;
   public static int  BAC_BACSERVER_ERROR;
   public static int  BAC_BACCLIENT_ERROR;
   public static int  BAC_BIP_ERROR;
   public static int  BAC_MSTP_ERROR;


   public static int  BAC_ERR_BIPSOCKET;
   public static int  BAC_ERR_ETHSOCKET;
   public static int  BAC_ERR_MSTPBAUDRATE;
   public static int  BAC_ERR_SHAREMEM;

   public static int  BAC_ERR_MSTPBAUDRATE_V3;

   public static int  BAC_ERR_OBJID;
   public static int  BAC_ERR_OBJNAME;
   public static int  BAC_ERR_SAMENET;

   /**
    * MS/TP recovery state. triggerEnableMstp marks a pending re-enable timed from
    * triggerMstpCounter. waitEnableMstp holds off a new cycle until the next status poll.
    */
   public byte triggerEnableMstp;
   public byte waitEnableMstp;
   public long mstpTriggerTimeout;
   public long triggerMstpCounter;
   public byte platformCheckDone;
   public static int  NATIVE_WIFI;
   public teltaria.vm.easyioFSWifi.WIFIINFO wifiInfo = new teltaria.vm.easyioFSWifi.WIFIINFO();
   public void checkPlatform()
   {
       EasyIOPlatform platform;
       int dotN;
       int ch;
       StrRef fwStr;
       int i ;
       int alphaIndex;
      // If no platform service is found, platformVersion keeps the 2 set in _sInit, and the
      // firmware fields keep their previous values.
      platform = (EasyIOPlatform)Sys.app.lookupService(teltaria.vm.easyioFG.KitConst.typeEasyIOPlatform);
      if( platform!=null )
      {

        // The first matching prefix decides: str171 means 3, str172 means 2, and anything else
        // means 1.
        if( (Str_n.startsWith(Buf_n.toStr(platform.Version,Sys.context),KitConst.str171,Sys.context)) != 0 )
        {
           platformVersion=3;

        }
        else if( (Str_n.startsWith(Buf_n.toStr(platform.Version,Sys.context),KitConst.str172,Sys.context)) != 0 )
        {
           platformVersion=2;
        }else
        {
           platformVersion=1;
        }
        // after the 'b' marker, digits build the firmware number and other characters the alpha suffix
        fwStr = (Buf_n.toStr(platform.Version,Sys.context));
        // Scanning starts just after the first 'b'. Digits anywhere after it are joined into one
        // number and other characters are collected in order, so a tail of "12a3" gives
        // firmwareNumber 123 and alphabet "a".
        dotN = Str_n.indexOf(fwStr,'b',0,Sys.context);
        ++dotN;
        firmwareNumber = 0;
        alphaIndex = 0;
        Str_n.clear(firmwareAlphabet,Sys.context);
        for(i = dotN; i < Str_n.length(fwStr,Sys.context); ++i)
        {
          ch = Str_n.get(fwStr, i, Sys.context);
          if( (ch < '0') || (ch > '9') )
          {
              // At most 9 characters are kept, which leaves room for the terminator in the
              // 10-character buffer.
              if( alphaIndex < 9 )
                  Str_n.set(firmwareAlphabet, alphaIndex++,ch,Sys.context);
          }
          else
          {
              firmwareNumber = firmwareNumber*10;
              firmwareNumber = firmwareNumber + (ch-'0');
          }
        }
        Str_n.set(firmwareAlphabet,alphaIndex++,'\0',Sys.context);
       }
       // This arms the delayed MS/TP enable that execute completes after mstpTriggerTimeout. That
       // is the first point at which enableBacnetMstp can succeed.
       platformCheckDone = 1;
       triggerEnableMstp = 1;
       triggerMstpCounter = Sys_n.ticks(Sys.context);
   }

  public static byte isPlatformV3()
   {
     return (byte)((platformVersion != platform_v3) ? 0 : 1);
   }
  public static StrRef versionAlpha()
   {
     return firmwareAlphabet;
   }
  public static int versionNum()
   {
     return firmwareNumber;
   }


      
  /**
   * Both status slots start at 3 (STATUS_DISABLED). The default port is 47808, MaxMaster is 127,
   * and the poll, readback and retry intervals are 5000000000, 5000000000 and 2000000000 ticks.
   */
  public void _iInit()
  {
    super._iInit();
    this.type = KitConst.typeBACnetService;
    this.ipEnabled = 0;
    this.ipStatus = 3;
    this.ipFaultCause._iInit(64);
    this.ipFaultCause.copyFromStr(KitConst.str5);
    this.ip._iInit(16);
    this.ip.copyFromStr(KitConst.str5);
    this.ipMAC._iInit(32);
    this.ipMAC.copyFromStr(KitConst.str5);
    this.ipPort = 47808;
    this.mstpEnabled = 0;
    this.mstpStatus = 3;
    this.mstpFaultCause._iInit(64);
    this.mstpFaultCause.copyFromStr(KitConst.str5);
    this.mstpComPort = 1;
    this.mstpBaudRate = 0;
    this.mstpMAC = 11;
    this.bbmdIp._iInit(16);
    this.bbmdIp.copyFromStr(KitConst.str5);
    this.bbmdPort = 47808;
    this.bbmdTTL = 30;
    this.APDU_Timeout = 10000;
    this.APDU_Retries = 3;
    this.Max_Info_Frame = 6;
    this.MaxMaster = 127;
    this.lastIpRevision = 0;
    this.checkIpState = 0;
    this.checkMstpState = 0;
    this.checkStateCounter = 0L;
    this.checkStateTimeout = 5000000000L;
    this.ipaddr._iInit();
    this.updateCounter = 0L;
    this.updateDelay = 5000000000L;
    this.initFlag = 1;
    this.lastMstpError = 0;
    this.triggerEnableMstp = 0;
    this.waitEnableMstp = 0;
    this.mstpTriggerTimeout = 2000000000L;
    this.triggerMstpCounter = 0L;
    this.platformCheckDone = 0;
    this.wifiInfo._iInit();
  }
  public static void _sInit()
  {
    // platformVersion 2 serves as the default until checkPlatform finds a platform service.
    platformVersion = 2;
    firmwareNumber = 0;
    Str_n._iInit(firmwareAlphabet, 10, Sys.context);
    params_svc._iInit();
    shareMemLoaded = 0;
    serviceStarted = 1;
  }
  public teltaria.vm.easyioFG.IPConfig getIPConfig()
  {
      return (teltaria.vm.easyioFG.IPConfig)teltaria.vm.sys.Sys.app.lookupService(teltaria.vm.easyioFG.KitConst.typeIPConfig);
  }
  /**
   * The address is refreshed first so that ipMAC is built from the current ip text, str109 and the
   * port in hexadecimal.
   */
  public void updateIp()
  {
    getCurrentIp();
    ipMAC.copyFromStr(Buf_n.toStr(ip,Sys.context));
    ipMAC.concat(KitConst.str109);
    ipMAC.concat(Sys_n.hexStr(ipPort,Sys.context));
    changed(KitConst.slotBACnetService_ipMAC);
  }

  public void getCurrentIp()
  {
      StrRef netIntrf;
      boolean isAvailable;
      boolean isConnected;
      boolean wifiEnabled;
      teltaria.vm.easyioFG.IPConfig tempIPconf;
      // The configured interface name and the native Wi-Fi status (function 352) are both read
      // before the source of the address is chosen.
      netIntrf = Sys_n.readConfig(KitConst.str163,KitConst.str164,Sys.context);
      Lib_n.CallFunc(352,wifiInfo,Sys.context);
      isAvailable = wifiInfo.isAvailable==1;
      isConnected = wifiInfo.isConnected==1;
      wifiEnabled = Str_n.equals(netIntrf,KitConst.str165,Sys.context) != 0;
      // The Wi-Fi address is used first when the configured interface equals str165 and Wi-Fi is
      // both available and connected.
      if(wifiEnabled && ((isAvailable) && (isConnected)) )
      {
         ip.copyFromStr(wifiInfo.ip);
      }
      else
      {
         tempIPconf = getIPConfig();
         if((tempIPconf)!=null)
         {
            // Otherwise the address comes from IPConfig when its network is ready. If it is not
            // ready, a connected Wi-Fi address is used, and if neither applies ip keeps its
            // previous value.
            if( (tempIPconf.nowNetworkReady)!=0 )
              ip.copyFromStr(Buf_n.toStr(tempIPconf.currentIpAddress,Sys.context));
            else
            {
                if((isAvailable) && (isConnected))
                {
                  ip.copyFromStr( wifiInfo.ip);
                }
            }
         }
         else
         {
            // With no IPConfig service, ip is reset to str5, the same text _iInit starts it with.
            ip.copyFromStr(KitConst.str5);
         }
      }
      changed(KitConst.slotBACnetService_ip);
  }

}
