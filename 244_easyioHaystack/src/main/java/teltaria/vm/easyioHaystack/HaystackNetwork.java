/*
 * Runs a single Haystack network service inside the component app, driven entirely by a 2000 ms
 * timer in execute. On start, faultCheck locates the platform, date-time and user services and
 * loads the native Haystack module; loadStatus then reduces those results to one status string,
 * and every other path acts only when isOk holds. The first healthy tick subscribes a component
 * index and registers server credentials; later ticks push debounced database rebuilds to every
 * HaystackEquip and HaystackPoint and answer request strings from the native side. A license hash
 * decides whether a demo timer can switch the service off.
 */
package teltaria.vm.easyioHaystack;

import teltaria.vm.StrRef;
import teltaria.vm.datetimeStd.DateTimeServiceStd;
import teltaria.vm.easyioFG.EasyIOPlatform;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.BufOutStream;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.OutStream;
import teltaria.vm.sys.Service;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;
import teltaria.vm.sys.User;
import teltaria.vm.sys.UserService;

public class HaystackNetwork extends Component
{
///////////////////////////////////////////////////////////////////
// Variable
////////////////////////////////////////////////////////////////////////
  public Buf     appVersion = new Buf();
  /**
   * Status text written only through setStatus; isOk and isFault compare against it, so it gates
   * almost every action.
   */
  public Buf     status = new Buf();
  public byte    enable;
  public byte    trace;
  
  public Buf     siteName = new Buf();
  public float   area;
  public Buf     geoStreet = new Buf();
  public Buf     geoCity = new Buf();
  public int     tz;
  public int     geoCountry;
  public int     licenseMode;
  public int     pointLimit;
  public Buf     unlockCode = new Buf();

  /**
   * Index returned by Haystack.subs_comp; -1 means nothing has been subscribed yet, and stop only
   * unsubscribes when it differs.
   */
  public int     compIdx;
  public Buf     finName = new Buf();
  public Buf     finPath = new Buf();
  public static  StrRef symKey;
  public static  StrRef md5CodeDev;
  public Buf     md5Code = new Buf();
  public Buf     md5Slot = new Buf();
  public Buf     licTxt = new Buf();
  /**
   * Bound to licTxt in _iInit, so printing here appends into licTxt; licenseCheck clears licTxt
   * before each rebuild.
   */
  public BufOutStream outLicTxt = new BufOutStream();
  public Buf     cred = new Buf();
  public BufOutStream outCred = new BufOutStream();
  public Buf     msgReq = new Buf();
  public Buf     msgRsp = new Buf();
  public BufOutStream outMsgRsp = new BufOutStream();
  /**
   * Split targets of 124 entries each, allocated in the constructor; execMsgCmd clamps counts to
   * cmdList.length before indexing.
   */
  public strArr[] cmdList;
  public strArr[] infoList;

  /**
   * Set to 1 on the first healthy execute tick; changed ignores every slot edit until then.
   */
  public byte    init;       
  public byte    smLoad;
  public byte    fwLoad;
  /**
   * Pending-rebuild flag that setUpdateDb raises and execute clears after the rebuild runs.
   */
  public byte    evUpdateDb;
  /**
   * Becomes 1 when the demo timer runs out without a license; loadStatus then reports a non-ok
   * status, which stops all periodic work.
   */
  public byte    demoExp;

  /**
   * Points at this object unless faultCheck finds a second HaystackNetwork, in which case
   * loadStatus marks this one as a duplicate.
   */
  public HaystackNetwork  cNet;
  public EasyIOPlatform   plat;
  public DateTimeServiceStd  dtimeserv;
  public UserService        userserv;
  public User     user;
  
  public OutStream log;
  
  
  public long    demoTimer;
  public long    execTimer;
  public long    updateDbTimer;
  
  public static long DEMO_INTERVAL;
  public static long EXEC_INTERVAL;
  public static long UPDATE_DB_INTERVAL;
  public static HaystackUtil util = new HaystackUtil();
   
////////////////////////////////////////////////////////////////
// Lifecycle
////////////////////////////////////////////////////////////////   
  public void start()
  {
    // faultCheck must run before loadStatus, because loadStatus reads the cNet, plat, smLoad,
    // fwLoad and service fields that it fills.
    super.start();     
    
    faultCheck();               
    
    loadStatus(); 
       
    execTimer = util.timerReset(2000L); //execute interval
    
    demoTimer = util.timerReset(7200000L); //two hours for demo version
    
    if (trace != 0) log.print(KitConst.str918).print(Buf_n.toStr(appVersion, Sys.context)).print(KitConst.str919).nl();
  }

  public void stop() 
  {    
    // Shutdown work only runs if the service was healthy, since the native module may not be
    // loaded otherwise.
    if (isOk() != 0)
    {
      Haystack.set_config((byte)0, trace);
      
      if ((compIdx == -1 ? 0 : 1) != 0) Haystack.unsubs_comp(compIdx);
      
      // Passes null instead of this network, unlike the periodic rebuild in execute.
      doUpdateDb(null); 
    }
    
    if (trace != 0) log.print(KitConst.str918).print(Buf_n.toStr(appVersion, Sys.context)).print(KitConst.str920).nl();  
    
    super.stop();
  }

  public void changed(Slot slot) 
  {
    super.changed(slot);   
    
    // Slot edits made before the first healthy tick are ignored; the first tick schedules a full
    // rebuild anyway.
    if (init != 0)
    {            
      if (slot.name == KitConst.str909)
      {
        // changes of this slot trigger nothing
      }
      else if ((slot.name == KitConst.str921 ? 0 : 1) != 0 && 
          (slot.name == KitConst.str922 ? 0 : 1) != 0)
      {        
        if (slot.isConfig() != 0) setUpdateDb();
      }
      else
      {
        // Edits to str921 or str922 are pushed to the native config at once, with no rebuild.
        Haystack.set_config(enable, trace);
      }
    }   
  }

////////////////////////////////////////////////////////////////
// Component
////////////////////////////////////////////////////////////////
  public void execute()
  {
    super.execute(); 
     
    // Runs about every 2000 ms; the timer is reset at the end of the block, so a slow pass delays
    // the next one.
    if ((util.timerExced(execTimer)) != 0) 
    {    
      errorCheck();
      
      loadStatus();
      
      if (isOk() != 0)
      {
        if (init != 0) 
        {
          // The rebuild waits until 2500 ms have passed since the last setUpdateDb call, so a
          // burst of slot edits produces one rebuild.
          if (evUpdateDb != 0 && (util.timerExced(updateDbTimer)) != 0)  
          {
            initSite();
              
            doUpdateDb(this);
            
            Haystack.set_config(enable, trace);
            
            // Cleared only after the rebuild, so a setUpdateDb call made during it is lost only if
            // it lands before this line.
            evUpdateDb = 0;
            
            if (trace != 0) 
              log.print(KitConst.str918).print(Buf_n.toStr(appVersion, Sys.context)).print(KitConst.str923).nl();
          }
          
          execMsgCmd();
        }
        else
        {
          // First healthy tick: credentials are registered before subscribing, then a full rebuild
          // is queued and the license evaluated.
          init = 1;
          
          initServ();
         
          compIdx = Haystack.subs_comp();  //initialize subscribe component index     
                                            
          setUpdateDb(); 
          
          licenseCheck();   
          
          if (trace != 0) 
            log.print(KitConst.str918).print(Buf_n.toStr(appVersion, Sys.context)).print(KitConst.str924).nl();
        }
      }
      
      execTimer = util.timerReset(2000L); 
    }   
  } 

////////////////////////////////////////////////////////////////
// Action
//////////////////////////////////////////////////////////////// 
  public void TraceDatabase()
  {     
    // Skipped when the status has the fault prefix, which can mean the native module never loaded.
    if (isFault() != 0) return;

    Haystack.SM_trace();
  } 

  public void UpdateDatabase()
  {             
    setUpdateDb(); 
  } 

  public void LicenseUpdate(Buf code)
  {
    // Stores the new code, raises the slot change so it persists, then re-evaluates licenseMode at
    // once.
    unlockCode.copyFromBuf(code);
    
    changed(KitConst.slotHaystackNetwork_unlockCode);
    
    licenseCheck();
  } 

////////////////////////////////////////////////////////////////
// Support
////////////////////////////////////////////////////////////////
  public void setStatus(StrRef s)
  {
    // Writes and raises a change only when the text differs, so the 2000 ms loadStatus calls do
    // not spam slot events.
    if (Str_n.equals(Buf_n.toStr(status, Sys.context), s, Sys.context) == 0)
    {
      status.copyFromStr(s);
       
      changed(KitConst.slotHaystackNetwork_status);
    }
  }
  
  public byte isOk()
  {
    if (Str_n.equals(Buf_n.toStr(status, Sys.context), KitConst.str910, Sys.context) != 0) return 1;
    else return 0;
  }
  
  public byte isFault()
  {
    if (Str_n.startsWith(Buf_n.toStr(status, Sys.context), KitConst.str925, Sys.context) != 0) return 1;
    else return 0;
  }
  
  public void setUpdateDb()
  {
    // Each call restarts the 2500 ms wait, giving the debounce described in execute.
    evUpdateDb = 1;
    
    updateDbTimer = util.timerReset(2500L); //update database interval
  }
   
  public void initServ()
  {
    // Clears cred before refilling it through outCred, which is bound to cred.
    cred.clear();
    
    // Encodes the first 20 credential entries of the user as hex text of at most 8 characters
    // each; empty and one-character results get a replacement or prefix from constants, others are
    // copied as they are.
    for (int i = 0; (i >= 20 ? 0 : 1) != 0; ++i)
    {
      StrRef tmpStr = KitConst.str2;
 
      Str_n.copyFromStr(tmpStr, Sys_n.hexStr(user.cred.get(i), Sys.context), 8, Sys.context);
 
      if ((Str_n.length(tmpStr, Sys.context) != 0 ? 0 : 1) != 0) outCred.print(KitConst.str926);
      else if ((Str_n.length(tmpStr, Sys.context) != 1 ? 0 : 1) != 0) outCred.print(KitConst.str927).print(tmpStr);
      else outCred.print(tmpStr);
    }
    
    // Registers app name, platform version and the encoded credentials with the native module.
    Haystack.set_server(Buf_n.toStr(Sys.app.appName, Sys.context), Buf_n.toStr(plat.Version, Sys.context), Buf_n.toStr(cred, Sys.context));
  }
  
  public void loadSite()
  {
    finName.clear();  
    finPath.clear();

    finName.copyFromBuf(Sys.app.appName);
    finPath.copyFromStr(util.getOrdPath(this));
  }
  
  public void initSite()
  {
    // The site name is always overwritten with the app name, so edits to siteName do not survive a
    // rebuild.
    siteName.copyFromBuf(Sys.app.appName);
    changed(KitConst.slotHaystackNetwork_siteName);
    
    loadSite();
    
    Haystack.set_comp(compIdx, 1, Buf_n.toStr(finName, Sys.context), Buf_n.toStr(finPath, Sys.context)); 
    Haystack.set_prop(compIdx, 0, util.doublePrec(area, 2));
    // tz and geoCountry are used as array indexes directly, so they must stay within tzArr and
    // geoArr bounds.
    Haystack.set_prop(compIdx, 1, HaystackConst.tzArr[tz]);
    Haystack.set_prop(compIdx, 2, Buf_n.toStr(geoStreet, Sys.context));
    Haystack.set_prop(compIdx, 3, Buf_n.toStr(geoCity, Sys.context));
    Haystack.set_prop(compIdx, 4, HaystackConst.geoArr[geoCountry]);
  }
  
  public void execMsgCmd()
  {
    int i;
    int cmdCount;
    int infoCount;
    Component tmpComp;
    
    msgReq.copyFromStr(Haystack.get_msg_req());
    // Does nothing when the native side has no pending request.
    if ((Str_n.length(Buf_n.toStr(msgReq, Sys.context), Sys.context) <= 0 ? 0 : 1) != 0)
    {
      if (trace != 0) log.print(KitConst.str918).print(Buf_n.toStr(appVersion, Sys.context)).print(KitConst.str928).print(Buf_n.toStr(msgReq, Sys.context)).nl();
      
      msgRsp.clear();
      
      // Entry 0 of the '^' split is the command word; each later entry is a comma list whose field
      // 0 is a component path.
      cmdCount = util.splitVal(Buf_n.toStr(msgReq, Sys.context), '^', cmdList);  
      // splitVal may report more pieces than cmdList holds, so the count is capped to its 124
      // entries.
      if (cmdCount > cmdList.length) cmdCount = cmdList.length;
      // For "X^a,b,c,d^e,f", cmdCount is 3, so entries 1 and 2 are handled.
      for (i = 1; (i >= cmdCount ? 0 : 1) != 0; ++i)
      {
         infoCount = util.splitVal(cmdList[i].val, ',', infoList);        
         
         tmpComp = (infoCount > 0) ? util.lookUpByPath(infoList[0].val) : null;
 
         if ((tmpComp == null ? 0 : 1) != 0)
         {
           if (tmpComp.type.is(KitConst.typeHaystackPoint) != 0)
           {
             HaystackPoint tmpPoint = (HaystackPoint)tmpComp;
             
             // The str929 command needs at least four fields and sets a property; str930 needs two
             // and reads a value; other combinations add no text.
             if (Str_n.equals(cmdList[0].val, KitConst.str929, Sys.context) != 0 && infoCount >= 4)
             {
               outMsgRsp.print(tmpPoint.setPropValue(infoList[1].val, infoList[2].val, infoList[3].val));
             }
             else if (Str_n.equals(cmdList[0].val, KitConst.str930, Sys.context) != 0 && infoCount >= 2)
             {
               outMsgRsp.print(tmpPoint.getRdVal(infoList[1].val));
             }
           }
         }
         else outMsgRsp.print(KitConst.str931);
         
         // Adds the separator after every entry except the last, even when that entry produced no
         // text; in the example, only after entry 1.
         if ((i == cmdCount - 1 ? 0 : 1) != 0) outMsgRsp.print(KitConst.str932);
      }
      
      if (trace != 0) log.print(KitConst.str918).print(Buf_n.toStr(appVersion, Sys.context)).print(KitConst.str933).print(Buf_n.toStr(msgRsp, Sys.context)).nl();
      
      // msgRsp was cleared above, so the response holds only this request's output.
      Haystack.set_msg_rsp(Buf_n.toStr(msgRsp, Sys.context));
    }
  }
  
  /**
   * Two passes so that every HaystackEquip is updated before any HaystackPoint; null entries in
   * the component table are skipped.
   */
  public void doUpdateDb(HaystackNetwork network)
  {
    for (int i = 0; i < Sys.app.compsLen; ++i)
    {
      Component c = Sys.app.comps[i];
      if ((c == null ? 0 : 1) != 0 && c.type.is(KitConst.typeHaystackEquip) != 0)
      {
        ((HaystackEquip)c).doUpdateDb(network);
      }
    }
    
    for (int i = 0; i < Sys.app.compsLen; ++i)
    {
      Component c = Sys.app.comps[i];
      if ((c == null ? 0 : 1) != 0 && c.type.is(KitConst.typeHaystackPoint) != 0)
      {
        ((HaystackPoint)c).doUpdateDb(network);
      }
    }
  }
  
  public void faultCheck()
  {
    for (int i = 0; i < Sys.app.compsLen; ++i)
    {
      Component c = Sys.app.comps[i];
      // Another HaystackNetwork with a different id (low 16 bits compared) makes this one a
      // duplicate; returning early leaves plat and the services null.
      if (((c == null ? 0 : 1) != 0 && c.type.is(KitConst.typeHaystackNetwork) != 0) && 
          ((c.id & 0xFFFF) == (((Component)this).id & 0xFFFF) ? 0 : 1) != 0) 
      {
        cNet = (HaystackNetwork)c;
        
        return;
      }
    } 
    
    Service s;
    if (((s = Sys.app.lookupService(teltaria.vm.easyioFG.KitConst.typeEasyIOPlatform)) == null ? 0 : 1) != 0)
    {
      plat = (EasyIOPlatform)s;
      
      // The native module is loaded only when the platform version starts with one of two
      // prefixes.
      if ((Str_n.startsWith(Buf_n.toStr(plat.Version, Sys.context), KitConst.str934, Sys.context) != 0 || 
           Str_n.startsWith(Buf_n.toStr(plat.Version, Sys.context), KitConst.str935, Sys.context) != 0 ? 1 : 0) != 0)
      {
        smLoad = Haystack.SM_load();
        
        if (smLoad != 0)
        {
          appVersion.copyFromStr(Haystack.get_appVer());
          changed(KitConst.slotHaystackNetwork_appVersion);
      
          // fwLoad also requires the module's reported version to start with str936.
          if (Str_n.startsWith(Buf_n.toStr(appVersion, Sys.context), KitConst.str936, Sys.context) != 0) fwLoad = 1;
        }
      }
    }
    
    if (((s = Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd)) == null ? 0 : 1) != 0)
    {
      dtimeserv = (DateTimeServiceStd)s;
    }
                                     
    if (((s = Sys.app.lookupService(teltaria.vm.sys.KitConst.typeUserService)) == null ? 0 : 1) != 0)
    {
      userserv = (UserService)s;         
 
      Component c;
      // Only the user named by str937 supplies the credentials that initServ encodes.
      if (((c = ((Component)userserv).lookupByName(KitConst.str937)) == null ? 0 : 1) != 0)
      {
        user = (User)c; 
      }
    }
  }
  
  public void errorCheck()
  {
    // licenseMode 0 counts as demo; modes 1 and 2 count as licensed.
    if ((licenseMode != 0 ? 0 : 1) != 0)  //Demo version 
    {
      // Fires once: when demoExp is not 1 and the two-hour timer set in start has run out, the
      // service is switched off.
      if ((demoExp != 1 ? 0 : 1) == 0 && (util.timerExced(demoTimer)) != 0)
      {   
        Haystack.set_config((byte)0, trace);
            
        demoExp = 1;
        
        if (trace != 0) log.print(KitConst.str918).print(Buf_n.toStr(appVersion, Sys.context)).print(KitConst.str938).nl();  
      }                 
    }
    else //Official version
    {
      // A license arriving after demo expiry re-enables the config and queues a rebuild to
      // resynchronise.
      if ((demoExp != 1 ? 0 : 1) != 0)
      {
        demoExp = 0;
            
        Haystack.set_config(enable, trace);
           
        setUpdateDb(); //Synchronise database
            
        if (trace != 0) log.print(KitConst.str918).print(Buf_n.toStr(appVersion, Sys.context)).print(KitConst.str939).nl();  
      }
    }    
  }
  
  public void loadStatus()
  {
    // Checks run in a fixed order and the first failure sets the status; only when all pass is the
    // status set to str910, the value isOk looks for.
    if (((cNet.id & 0xFFFF) == (((Component)this).id & 0xFFFF) ? 0 : 1) != 0)
      setStatus(KitConst.str940);
    else if ((plat == null ? 0 : 1) == 0)
      setStatus(KitConst.str941);
    else if ((smLoad == 0 ? 0 : 1) == 0)
      setStatus(KitConst.str942);
    else if ((fwLoad == 0 ? 0 : 1) == 0)
      setStatus(KitConst.str943);
    else if ((userserv == null ? 0 : 1) == 0)
      setStatus(KitConst.str944);
    else if ((user == null ? 0 : 1) == 0)
      setStatus(KitConst.str945);
    else if ((dtimeserv == null ? 0 : 1) == 0)
      setStatus(KitConst.str946);
    else if ((demoExp != 1 ? 0 : 1) != 0)
      setStatus(KitConst.str947);
    else
      setStatus(KitConst.str910);
  }
  
  public void licenseCheck()
  {
    // With a fault status, plat may be null, and plat.hostId is read below.
    if (isFault() != 0) return;
    
    licTxt.clear();
    md5Code.clear();
    md5Slot.clear();

    // The text hashed here is built from constants, pointLimit and the platform hostId, so
    // changing pointLimit or the host changes the expected code.
    outLicTxt.print(KitConst.str948);
    outLicTxt.print(KitConst.str949);
    outLicTxt.print(Sys_n.intStr(pointLimit, Sys.context));
    outLicTxt.print(Buf_n.toStr(plat.hostId, Sys.context));
    outLicTxt.print(KitConst.str950);
    outLicTxt.print(KitConst.str948);
 
    md5Code.copyFromStr(Haystack.md5_encode(Buf_n.toStr(licTxt, Sys.context)));
    
    // The unlock code is base64-decoded and compared with the MD5 of that text; a match gives mode
    // 1, the decoded value str951 gives mode 2, anything else gives 0.
    md5Slot.copyFromStr(Haystack.base64_decode(Buf_n.toStr(unlockCode, Sys.context)));
    
    if (Str_n.equals(Buf_n.toStr(md5Slot, Sys.context), Buf_n.toStr(md5Code, Sys.context), Sys.context) != 0) 
      ((Component)this).setInt(KitConst.slotHaystackNetwork_licenseMode, 1);
    else if (Str_n.equals(Buf_n.toStr(md5Slot, Sys.context), KitConst.str951, Sys.context) != 0) 
      ((Component)this).setInt(KitConst.slotHaystackNetwork_licenseMode, 2);
    else ((Component)this).setInt(KitConst.slotHaystackNetwork_licenseMode, 0);
    
    if (trace != 0) log.print(KitConst.str918).print(Buf_n.toStr(appVersion, Sys.context)).print(KitConst.str952).print(Sys_n.intStr(licenseMode, Sys.context)).nl();
  }

////////////////////////////////////////////////////////////////
// Generated Constructor Methods
////////////////////////////////////////////////////////////////

    public void _iInit()
    {
        super._iInit();

        type = KitConst.typeHaystackNetwork;

        // Buffer capacities set here limit how much text each slot or work buffer can hold; msgReq
        // and msgRsp take 4096.
        this.appVersion._iInit((int)(32));

        this.appVersion.copyFromStr(KitConst.str913);

        this.status._iInit((int)(32));

        this.status.copyFromStr(KitConst.str913);

        this.enable = 1;

        this.trace = 0;

        this.siteName._iInit((int)(16));

        this.siteName.copyFromStr(KitConst.str913);

        this.area = 0.0F;

        this.geoStreet._iInit((int)(32));

        this.geoStreet.copyFromStr(KitConst.str953);

        this.geoCity._iInit((int)(16));

        this.geoCity.copyFromStr(KitConst.str954);

        this.tz = 166;

        this.geoCountry = 157;

        this.licenseMode = 0;

        this.pointLimit = 0;

        this.unlockCode._iInit((int)(64));

        this.unlockCode.copyFromStr(KitConst.str913);

        this.compIdx = -1;

        this.finName._iInit((int)(32));

        this.finName.copyFromStr(KitConst.str913);

        this.finPath._iInit((int)(64));

        this.finPath.copyFromStr(KitConst.str913);

        this.md5Code._iInit((int)(64));

        this.md5Code.copyFromStr(KitConst.str913);

        this.md5Slot._iInit((int)(64));

        this.md5Slot.copyFromStr(KitConst.str913);

        this.licTxt._iInit((int)(64));

        this.licTxt.copyFromStr(KitConst.str913);

        // Each output stream wraps the buffer named here, which is how print calls fill licTxt,
        // cred and msgRsp.
        this.outLicTxt._iInit(this.licTxt);

        this.cred._iInit((int)(64));

        this.cred.copyFromStr(KitConst.str2);

        this.outCred._iInit(this.cred);

        this.msgReq._iInit((int)(4096));

        this.msgReq.copyFromStr(KitConst.str2);

        this.msgRsp._iInit((int)(4096));

        this.msgRsp.copyFromStr(KitConst.str2);

        this.outMsgRsp._iInit(this.msgRsp);

        // The arrays were allocated in the constructor; this loop only initialises each of their
        // 124 entries.
        strArr[] cmdList = this.cmdList;
        int cmdList_n = 124;

        while (cmdList_n > 0)
            cmdList[--cmdList_n]._iInit();

        strArr[] infoList = this.infoList;
        int infoList_n = 124;

        while (infoList_n > 0)
            infoList[--infoList_n]._iInit();

        this.init = 0;

        this.smLoad = 0;

        this.fwLoad = 0;

        this.evUpdateDb = 0;

        this.demoExp = 0;

        // Defaults to this object, so loadStatus finds matching ids unless faultCheck finds a
        // duplicate.
        this.cNet = this;

        this.log = Sys.out;

        this.demoTimer = 0L;

        this.execTimer = 0L;

        this.updateDbTimer = 0L;
    }

    public static void _sInit()
    {
        // util is static, so one HaystackUtil instance is shared by all instances.
        HaystackNetwork.util._iInit();
    }

    public HaystackNetwork()
    {
        // Both split arrays get 124 entries each here; _iInit then calls _iInit on every entry.
        strArr[] cmdList = new strArr[124];
        int cmdList_n = 124;

        while (--cmdList_n >= 0)
            cmdList[cmdList_n] = new strArr();

        this.cmdList = cmdList;

        strArr[] infoList = new strArr[124];
        int infoList_n = 124;

        while (--infoList_n >= 0)
            infoList[infoList_n] = new strArr();

        this.infoList = infoList;

    }
}
