/*
 * Drives the local BACnet server through the BACSvr calls and mirrors its state into this
 * component's slots. start runs initNetwork, which starts the server, pushes device id, name and
 * point counts, and claims the static net slot so that only one instance owns the server. Slot
 * edits reach the server through changed. execute polls every checkStateTimeout seconds, and
 * updateStatus then reads status, fault text, the actual id and name, and the service states back
 * into the slots. The static networkStarted flag gates changed and updateStatus until initNetwork
 * has run.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.StrRef;
import teltaria.vm.easyioFG.Lib_n;
import teltaria.vm.easyioFG.Param__Str;
import teltaria.vm.easyioFGDriver.FgNetwork;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class BACServerNetwork extends FgNetwork {

  public static StrRef baudrateRange;

  /**
   * Object_Identifier ( Device, Instance )
   */
  public int objectId;

  /**
   * 服务器名称
   */
  public Buf serverName = new Buf();

  /**
   * 固件版本
   */
  public Buf firmwareRevision = new Buf();

  /**
   * 协议版本
   */
  public Buf protocolVersion = new Buf();

  /**
   * 系统版本
   */
  public Buf applicationVersion = new Buf();

  /**
   * BACnet IP 服务状态
   */
  public int ipServiceStatus;

  /**
   * BACnet MSTP 服务状态
   */
  public int mstpServiceStatus;

  /**
   * BMS协议通讯丢失
   */
  public byte commLost;

  /**
   * 客户端通信超时时间
   */
  public int commTimeout;

  /**
   * BACnet AV 点数量
   */
  public int maxAvExp;

  /**
   * BACnet BV 点数量
   */
  public int maxBvExp;

  /**
   * BACnet 调度点A数量
   */
  public int maxSchAExp;

  /**
   * BACnet 调度点B数量
   */
  public int maxSchBExp;

  /**
   * BACnet 计算点数量
   */
  public int maxCalExp;

  /**
   * BACnet MSV数量
   */
  public int maxMsvExp;

  /**
   * 实例号管理方式
   */
  public byte objectIdMode;

  /**
   * Tick value of the last periodic check; execute compares it against checkStateTimeout.
   */
  public long checkStateCounter;

  /**
   * 状态检查间隔时间，单位s
   */
  public long checkStateTimeout;

  // BACnet 状态
  public static int STATUS_OK;
  public static int STATUS_DOWN;
  public static int STATUS_FAULT;
  public static int STATUS_DISABLED;

  // faultCause
  public static int FAULT_SVC_OK;
  public static int FAULT_SVC_NOT_FOUND;
  public static int FAULT_SVC_NET_EXIST;

  /**
   * 只是保留标识，表示只能有一个BACserver网络存在
   */
  public static BACServerNetwork net;

  /**
   * Set to 1 by initNetwork and to 0 by stop; while it is not 1, changed ignores edits and
   * updateStatus re-runs initNetwork.
   */
  public static byte networkStarted;

  /**
   * 更新server的参数时的标识
   */
  public byte onUpdateLocalDevice;

  /**
   * Object id as of the last id or name edit; changed compares it with objectId to decide whether
   * the database revision must be bumped.
   */
  public int lastObjId;

  /**
   * Capacity 65 matches name_length, which bounds the copies into this reference.
   */
  public StrRef lastSvrName = StrRef.make(65);

  public static int name_length;
  /**
   * Static copies of the point counts last accepted and passed to BACSvr.setPointCount, shared by
   * all instances; _sInit seeds them with the same defaults that _iInit gives the max*Exp fields.
   */
  public static int svrCount_av;
  public static int svrCount_bv;
  public static int svrCount_cal;
  public static int svrCount_schA;
  public static int svrCount_schB;
  public static int svrCount_MSV;

  /**
   * Cleared after the first updateStatus pass that finds the server running with valid counts, so
   * that the counts are pushed once at that point.
   */
  public byte initExpPoint;                        // 初始化是否检查核对点数

  /**
   * Set at start and whenever enable is switched off.
   */
  public long lastDisabledTick;

  /**
   * Set each time changed bumps the database revision for a new id or name.
   */
  public long lastObjIdChangedTick;

  /**
   * The parent start runs before initNetwork, so the enable and status fields inherited from
   * FgNetwork are already in place when the server is configured.
   */
  public void start()
  {
    super.start();

    initNetwork();
    lastDisabledTick = Sys_n.ticks(Sys.context);
  }

  /**
   * Disables and stops the server before the parent stop, then releases the shared net slot only
   * if this instance holds it.
   */
  public void stop()
  {
    BACSvr.enableBacnetSvr((byte)0);
    BACSvr.stop();

    super.stop();

    if (net == this) net = null;
    networkStarted = (byte)0;
  }

  /**
   * Reacts to slot edits by name: an id or name edit reconfigures the device, an enable edit
   * switches the server, a timeout edit sets the client timeout, and any count edit re-validates
   * and pushes point counts.
   */
  public void changed(Slot slot)
  {
    super.changed(slot);

    if (networkStarted != (byte)1) return;

    if (slot.name == KitConst.str39  //server实例号
     || slot.name == KitConst.str40) //server名称
    {
      // The device is reconfigured only when the id is not -1 and the inherited status is 0;
      // lastObjId and lastSvrName are still updated either way.
      if (objectId != -1 && super.status == 0)
      {
        // 修改参数
        BACSvr.setLocalDevice(objectId, Buf_n.toStr(serverName, Sys.context), objectIdMode);

        // onUpdateLocalDevice is 1 while updateStatus writes the server's own id and name back
        // into the slots, so that echoed change neither re-enables the server nor bumps the
        // revision.
        if (super.enable != (byte)0 && onUpdateLocalDevice != (byte)1)
          BACSvr.enableBacnetSvr((byte)1);

        // The revision is bumped only on a real difference. For example, editing objectId from 11
        // to 12 makes lastObjId differ and triggers a bump, while re-saving the same id and name
        // does not.
        if (networkStarted != (byte)0 &&
            super.enable != (byte)0 &&
            onUpdateLocalDevice != (byte)1 &&
            (lastObjId != objectId ||
            Str_n.equals(lastSvrName, Buf_n.toStr(serverName, Sys.context), Sys.context) != (byte)1))
        {
          BACnetService.increaseDatabaseRev();
          lastObjIdChangedTick = Sys_n.ticks(Sys.context);
        }
      }

      lastObjId = objectId;
      Str_n.copyFromStr(lastSvrName, Buf_n.toStr(serverName,Sys.context),name_length, Sys.context);
    }
    else if (slot.name == KitConst.str27) // 是否启用
    {

      // Any enable value other than 1 counts as off here.
      if (super.enable != (byte)1)
      {
        BACSvr.enableBacnetSvr((byte)0);
        lastDisabledTick = Sys_n.ticks(Sys.context);
      }
      else
      {
        BACSvr.setLocalDevice(objectId, Buf_n.toStr(serverName, Sys.context), objectIdMode);
        BACSvr.enableBacnetSvr((byte)1);
      }

      updateStatus();
    }
    else if (slot.name == KitConst.str41) // 通信超时时间
    {
      // Scales by 1000 before handing the value to BACSvr, so the default of 120 is passed as
      // 120000.
      BACSvr.setSvrCommTimeout(commTimeout * 1000);
    }
    else if (slot.name == KitConst.str42 ||   // AV 点数量
             slot.name == KitConst.str43 ||   // BV 点数量
             slot.name == KitConst.str46 ||   // 计算点数量
             slot.name == KitConst.str44 ||   // 调度点A数量
             slot.name == KitConst.str45 ||   // 调度点B数量
             slot.name == KitConst.str47 )    // MSV
    {
      // checkPointCount has already written the fault text when it returns 0, so nothing is
      // pushed.
      if (checkPointCount() == (byte)0) return;
      // Version gate: versionNum 51 or higher passes, and 50 passes only when the first character
      // of versionAlpha is 'a' or later. For example, 50 with "b" passes, while 49 fails and sets
      // the str48 fault instead.
      if (BACnetService.versionNum() >= 51 ||
          (BACnetService.versionNum() == 50 && Str_n.get(BACnetService.versionAlpha(),0, Sys.context) >= 'a')
         )
      {
        super.faultCause.copyFromStr(KitConst.str5);
        svrCount_av = maxAvExp;
        svrCount_bv = maxBvExp;
        svrCount_cal = maxCalExp;
        svrCount_schA = maxSchAExp;
        svrCount_schB = maxSchBExp;
        svrCount_MSV = maxMsvExp;
        BACSvr.setPointCount(
          maxAvExp, maxBvExp,
          maxCalExp, maxSchAExp, maxSchBExp, maxMsvExp
        );
      }
      else
      {
        super.faultCause.copyFromStr(KitConst.str48);
        changed(teltaria.vm.easyioFGDriver.KitConst.slotFgNetwork_faultCause);
      }
    }
  }

  public void execute()
  {
    // Ticks are compared against checkStateTimeout times 1e9, so the default of 5 means a check
    // runs once 5,000,000,000 ticks have passed.
    if (Sys_n.ticks(Sys.context) - checkStateCounter > checkStateTimeout * 1000000000L)
    {
      // Fires while serverName still equals str49, the value _iInit assigns as the default name.
      if (Str_n.equals(KitConst.str49, Buf_n.toStr(serverName, Sys.context), Sys.context) != (byte)0)
      {
        // Library function 351 fills param1.Out, which replaces the default name; lastSvrName is
        // synced directly, so the name change does not reach the revision check in changed.
        Lib_n.CallFunc(351,param1,Sys.context);
        serverName.copyFromStr(param1.Out);
        changed(KitConst.slotBACServerNetwork_serverName);
        Str_n.copyFromStr(lastSvrName, Buf_n.toStr(serverName,Sys.context),name_length, Sys.context);
      }

      // checkStateCounter is reset only after updateStatus finishes, so the interval is measured
      // from the end of each check.
      updateStatus();
      checkStateCounter = Sys_n.ticks(Sys.context);
    }
  }

  public Param__Str param1 = new Param__Str();

  /**
   * Checks run in order: not started, not owner of net, disabled, and no BACnetService each set a
   * status and fault and return early. Otherwise the server state is evaluated, and then the
   * actual device values and service states are copied into the slots.
   */
  public void updateStatus()
  {
    if (networkStarted != (byte)1)
    {
      initNetwork();
      return;
    }

    // Status 2 with fault code -2 marks a second instance while another one owns the server.
    if (net != this)
    {
      ((Component)this).setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgNetwork_status, 2);
      setFaultStr(-2);
      return;
    }

    if (super.enable != (byte)1) /* 没有启用bacnet server */
    {
      ((Component)this).setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgNetwork_status, 3);
      setFaultStr(0);
      return;
    }

    BACnetService service = (BACnetService)Sys.app.lookupService(KitConst.typeBACnetService);
    if (service == null)
    {
      ((Component)this).setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgNetwork_status, 2);
      setFaultStr(-1);
      return;
    }

    // On a server error the code in params_server.i3 becomes the fault text, and the status slot
    // is left as it was.
    if (BACSvr.isServerError() != 0) //BACnet server异常
    {
      setFaultStr(BACSvr.params_server.i3);
    }
    else if (BACSvr.isServerRun() != (byte)1) // BACnet server停止
    {
      setFaultStr(0);
      ((Component)this).setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgNetwork_status, 1);
    }
    else // BACnet server 正常运行
    {

      // Status 0 is set only when the counts pass checkPointCount; otherwise that method's fault
      // text stays in place.
      if (checkPointCount() != (byte)0)
      {
        ((Component)this).setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgNetwork_status, 0);
        setFaultStr(0);

        if (initExpPoint != (byte)0)
        {
          initExpPoint = (byte)0;
          if (BACnetService.versionNum() >= 51 ||
              (BACnetService.versionNum() == 50 && Str_n.get(BACnetService.versionAlpha(),0, Sys.context) >= 'a')
             )
          {
            super.faultCause.copyFromStr(KitConst.str5);
            svrCount_av = maxAvExp;
            svrCount_bv = maxBvExp;
            svrCount_cal = maxCalExp;
            svrCount_schA = maxSchAExp;
            svrCount_schB = maxSchBExp;
            svrCount_MSV = maxMsvExp;
            BACSvr.setPointCount(
              maxAvExp, maxBvExp,
              maxCalExp, maxSchAExp, maxSchBExp, maxMsvExp
            );
          }
          else
          {
            super.faultCause.copyFromStr(KitConst.str48);
            changed(teltaria.vm.easyioFGDriver.KitConst.slotFgNetwork_faultCause);
          }
        }
      }
    }

    // updateLocalDevice refreshes params_server, whose i0 and strValue hold the id and name the
    // server really uses.
    BACSvr.updateLocalDevice();
    // Raised only for the serverName change notification below, so that changed skips re-enabling
    // and the revision bump.
    onUpdateLocalDevice = 1;
    ((Component)this).setInt(KitConst.slotBACServerNetwork_objectId,BACSvr.params_server.i0); //保持BACnet server实际实例号和此处显示一致
    serverName.copyFromStr(BACSvr.params_server.strValue);
    changed(KitConst.slotBACServerNetwork_serverName);
    onUpdateLocalDevice = 0;

    ((Component)this).setInt(KitConst.slotBACServerNetwork_ipServiceStatus,service.ipStatus);
    ((Component)this).setInt(KitConst.slotBACServerNetwork_mstpServiceStatus,service.mstpStatus);

    ((Component)this).setBool(KitConst.slotBACServerNetwork_commLost,BACSvr.getSvrCommLost());
  }

  /**
   * Configures and enables the server and claims net. networkStarted is set to 1 even when another
   * instance already owns net, so later updateStatus calls report that conflict instead of
   * re-initialising.
   */
  public void initNetwork()
  {
    BACSvr.start();

    firmwareRevision.copyFromStr(BACSvr.getFWRevision());
    protocolVersion.copyFromStr(BACSvr.getProtocolVersion());
    applicationVersion.copyFromStr(BACSvr.getApplicationVersion());
    changed(KitConst.slotBACServerNetwork_firmwareRevision);
    changed(KitConst.slotBACServerNetwork_protocolVersion);
    changed(KitConst.slotBACServerNetwork_applicationVersion);

    // The current objectId, name and objectIdMode are sent before enabling, so the server comes up
    // with this component's identity.
    BACSvr.setLocalDevice(objectId, Buf_n.toStr(serverName, Sys.context), objectIdMode);

    checkStateCounter = Sys_n.ticks(Sys.context);

    if (super.enable != (byte)0)
      BACSvr.enableBacnetSvr((byte)1);

    if (net == null) net = this;
    else
    {
      ((Component)this).setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgNetwork_status, 2);
      setFaultStr(-2);
    }

    networkStarted = (byte)1;

    lastObjId = objectId;
    // The default name is not recorded as the last name, so replacing it later is not compared
    // against it.
    if (Str_n.equals(KitConst.str49, Buf_n.toStr(serverName, Sys.context), Sys.context) != (byte)1)
      Str_n.copyFromStr(lastSvrName, Buf_n.toStr(serverName, Sys.context),name_length, Sys.context);

    // The point counts are validated and pushed on every initialisation, using the same version
    // gate as changed.
    if (checkPointCount() == (byte)0) return;
    if (BACnetService.versionNum() >= 51 ||
        (BACnetService.versionNum() == 50 && Str_n.get(BACnetService.versionAlpha(),0, Sys.context) >= 'a')
       )
    {
      super.faultCause.copyFromStr(KitConst.str5);
      svrCount_av = maxAvExp;
      svrCount_bv = maxBvExp;
      svrCount_cal = maxCalExp;
      svrCount_schA = maxSchAExp;
      svrCount_schB = maxSchBExp;
      svrCount_MSV = maxMsvExp;
      BACSvr.setPointCount(
        maxAvExp, maxBvExp,
        maxCalExp, maxSchAExp, maxSchBExp, maxMsvExp
      );
    }
    else
    {
      super.faultCause.copyFromStr(KitConst.str48);
      changed(teltaria.vm.easyioFGDriver.KitConst.slotFgNetwork_faultCause);
    }

  }

  /**
   * Returns 0 after writing a fault when a count exceeds its limit, and 1 otherwise. The limits
   * apply only on gated versions and non-V3 platforms: AV 128, BV 128, calculation 8, schedule A
   * 16, schedule B 16. maxMsvExp is not checked, and the first count over its limit decides the
   * message.
   */
  public byte checkPointCount()
  {
  	if (BACnetService.versionNum() >= 51 ||
        (BACnetService.versionNum() == 50 && Str_n.get(BACnetService.versionAlpha(),0, Sys.context) >= 'a')
     )
    {
      if (BACnetService.isPlatformV3() != (byte)1 && maxAvExp > 128)
        super.faultCause.copyFromStr(KitConst.str50);
      else if (BACnetService.isPlatformV3() != (byte)1 && maxBvExp > 128)
        super.faultCause.copyFromStr(KitConst.str51);
      else if (BACnetService.isPlatformV3() != (byte)1 && maxCalExp > 8)
        super.faultCause.copyFromStr(KitConst.str52);
      else if (BACnetService.isPlatformV3() != (byte)1 && maxSchAExp > 16)
        super.faultCause.copyFromStr(KitConst.str53);
      else if (BACnetService.isPlatformV3() != (byte)1 && maxSchBExp > 16)
        super.faultCause.copyFromStr(KitConst.str54);
      else return (byte)1;

      changed(teltaria.vm.easyioFGDriver.KitConst.slotFgNetwork_faultCause);
      return (byte)0;
    }
    // Versions that fail the gate skip every limit and report the counts as valid.
    return (byte)1;
  }

  /**
   * Maps a fault code to faultCause text and notifies the faultCause slot.
   */
  public void setFaultStr(int faultCode)
  {
    // The code is shifted by 2 so negative codes land on small cases: -2 becomes 0, -1 becomes 1,
    // 0 becomes 2, 11 becomes 13 and 12 becomes 14. Any other code, such as 5, yields str55
    // followed by "5".
    switch(faultCode - (-2))
    {
    case 0: super.faultCause.copyFromStr(KitConst.str56); break;         // 已存在其他 BACnet server 网络
    case 1: super.faultCause.copyFromStr(KitConst.str1); break;          // BACnet 服务未找到
    case 2: super.faultCause.copyFromStr(KitConst.str5);break;           // BACnet server正常
    case 13: super.faultCause.copyFromStr(KitConst.str57);break;
    case 14: super.faultCause.copyFromStr(KitConst.str58);break;
    default:
      // Other codes replace the current faultCause with the prefix followed by the code.
      super.faultCause.copyFromStr(KitConst.str55);
      super.faultCause.concat(Sys_n.intStr(faultCode, Sys.context));
      break;
    }
    changed(teltaria.vm.easyioFGDriver.KitConst.slotFgNetwork_faultCause);
  }

  /**
   * Instance defaults: the limit-sized point counts match the ceilings in checkPointCount,
   * commLost starts at 1, and initExpPoint at 1 makes the first running check push the counts.
   */
  public void _iInit() {
	super._iInit();
	((Component)this).type = KitConst.typeBACServerNetwork;
	objectId = 11;
	serverName._iInit(65);
	serverName.copyFromStr(KitConst.str49);
	firmwareRevision._iInit(32);
	protocolVersion._iInit(32);
	applicationVersion._iInit(32);
	ipServiceStatus = 3;
	mstpServiceStatus = 3;
	commLost = 1;
	commTimeout = 120;
	maxAvExp = 128;
	maxBvExp = 128;
	maxSchAExp = 16;
	maxSchBExp = 16;
	maxCalExp = 8;
	maxMsvExp = 128;
	objectIdMode = 0;
	checkStateCounter = 0;
	checkStateTimeout = 5;
	onUpdateLocalDevice = 0;
	Str_n._iInit(lastSvrName,65, Sys.context);
	initExpPoint = 1;
	lastDisabledTick = 0;
	lastObjIdChangedTick = 0;
	param1._iInit();
  }

  /**
   * Runs once per class, before any instance starts: it clears networkStarted and sets the shared
   * name length and point-count mirrors.
   */
  public static void _sInit() {
	networkStarted = 0;
	name_length = 65;
	svrCount_av = 128;
	svrCount_bv = 128;
	svrCount_cal = 8;
	svrCount_schA = 16;
	svrCount_schB = 16;
	svrCount_MSV = 128;
  }
}
