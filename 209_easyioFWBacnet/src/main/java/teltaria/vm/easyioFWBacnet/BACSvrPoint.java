/*
 * Base point for BACnet server objects on the FW driver, run on two timers: a status check and a
 * point refresh. execute calls updateStatus every checkStateTimeout seconds. Every updateInterval
 * seconds it writes all priority inputs once after start, then calls updatePoint on later passes.
 * The point tracks which server instance number it holds and registers its object name with
 * BACSvr; changed re-registers that name on edits, except during updatePoint, before the first
 * naming or before start. Point-specific hooks such as regPoint, isValidMaxInstance and
 * writeDefault are empty or return 0 in this class.
 */
package teltaria.vm.easyioFWBacnet;

import teltaria.vm.StrRef;
import teltaria.vm.easyioFWDriver.FwNetwork;
import teltaria.vm.easyioFWDriver.FwPoint;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Component_n;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class BACSvrPoint extends FwPoint
{

  public int instanceNumber;

  ///////////////////////////////////////////////////////////////////////////
  // Server Parameters
  ///////////////////////////////////////////////////////////////////////////

  public Buf     objName = new Buf();

  ///////////////////////////////////////////////////////////////////////////
  // Runtime Variables
  ///////////////////////////////////////////////////////////////////////////

  public int updateInterval;
  public long checkStateCounter;
  public long checkStateTimeout;
  /**
   * -1 when no server entry is held; updateStatus registers only while it is negative.
   */
  public int lastInstanceNumber;
  public long updateCounter;
  public long updateTimeout;
  public byte regPointFailed;
  public byte initObjName;
  public byte onPointUpdate;
  public byte started;
  /**
   * Stays 1 until the first ready refresh after start has run writeAllIn.
   */
  public byte startupWrite;

  ///////////////////////////////////////////////////////////////////////////
  // Static Fields
  ///////////////////////////////////////////////////////////////////////////

  public static int STATUS_OK;
  public static int STATUS_DOWN;
  public static int STATUS_FAULT;
  public static int STATUS_DISABLED;
  public static int POINT_CNT_V2;

  /**
   * Static tables of 128 entries per value type, shared by all points.
   */
  public static BACServerAV[]  AV  = new BACServerAV[128];
  public static BACServerBV[]  BV  = new BACServerBV[128];
  public static BACServerMSV[] MSV = new BACServerMSV[128];
  ///////////////////////////////////////////////////////////////////////////
  // Public Runtime Methods
  ///////////////////////////////////////////////////////////////////////////

  public byte isConfigOk()
  {
    // Status is not part of this check; execute adds its own status == 0 test.
    if (enable==0||instanceNumber<0||BACServerNetwork.net==null)
	    return 0;
    return 1;
  }

  /**
   * Both timers restart from now, so the first check and the first refresh come a full period
   * after start. The flags force initial naming and a full priority write.
   */
  public void start()
  {
    this.checkStateCounter = Sys_n.ticks(Sys.context);
    this.updateCounter = Sys_n.ticks(Sys.context);
    started = 1;
    initObjName = 1;
    startupWrite = 1;
  }

  public void stop()
  {
    unregPoint();
  }

  public void execute()
  {
    // timeouts are in seconds, ticks in nanoseconds
    if((Sys_n.ticks(Sys.context) - checkStateCounter) >= checkStateTimeout * 1000000000L)
    {
			updateStatus();
			checkStateCounter = Sys_n.ticks(Sys.context);
    }

    // updateInterval is an int, but the long literal makes the product long, so 5 seconds is
    // 5,000,000,000 ticks with no int overflow.
    if((Sys_n.ticks(Sys.context)-updateCounter) >= updateInterval * 1000000000L)
    {
      if (isConfigOk()!=0&&status == 0&&started!=0)
      {
        // The first ready refresh after start writes every priority input; later refreshes call
        // updatePoint.
        if (startupWrite != 0)
        {
      	  writeAllIn();
      	  startupWrite = 0;
      	}
        else
      	{
      	  // onPointUpdate is raised around updatePoint so that slot changes made there do not
      	  // re-register the name in changed.
      	  onPointUpdate = 1;
          updatePoint();
          onPointUpdate = 0;
        }
      }
      // The refresh timer restarts even when the point is not ready, so readiness is rechecked
      // once per interval.
      this.updateCounter = Sys_n.ticks(Sys.context);
    }
  }

  public void changed(Slot slot)
  {
    super.changed(slot);
    // Re-registers objName on an edit, but not during updatePoint, before initial naming or before
    // start.
    if (slot.name == KitConst.str0&&onPointUpdate!=1&&initObjName!=1&&started!=0)
    {
    
      setObjName(objName);
      BACnetService.increaseDatabaseRev();
    }
  }

  public void updateStatus()
  {

    // Checks run from the outside in; the first failure sets status 2 with its own cause and stops
    // the pass.
    if(Sys.app.lookupService(KitConst.typeBACnetService)==null)	
    {
	    this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
	    setFaultCause(KitConst.str1);
	    changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);
	    return;
    }
    //check BACnetNetwork network ok
    if (BACServerNetwork.net==null)
    {
	    this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
      setFaultCause(KitConst.str2);
      changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);
      return;
    }
    
    if (((FwNetwork)BACServerNetwork.net).status!=0)
    {
		  this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
		  setFaultCause(KitConst.str3);
		  changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);
		  return;
    }
    // Faults only when both the ip and mstp service statuses are non-zero.
    if (BACServerNetwork.net.ipServiceStatus!=0&&BACServerNetwork.net.mstpServiceStatus!=0)
    {
	    this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
      setFaultCause(KitConst.str4);
      changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);
      return;
    }
  
    // Any enable value other than 1 yields status 3.
    if (enable != 1)
    {
      this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 3);
      setFaultCause(KitConst.str5);
      changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);
      return;
    }
    
    // The range comes from the isValidMaxInstance hook, which must return exactly 1 for a number
    // to pass.
    if (instanceNumber < 0||isValidMaxInstance(instanceNumber)!=1)
    {
      // the entry held under the previous number is freed
      unregPoint();
      this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
      setFaultCause(KitConst.str6);
      changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);
      return;
    }

    // Registration is tried only while nothing is held.
    if(lastInstanceNumber<0)
    {
      regPoint();
    }

    // A failed ownership check sets regPointFailed and ends the pass without the ok status. When
    // the check passes but regPointFailed is still set, the pass ends and the last status stays in
    // place.
    if(isValidInstNumber()!=1)
    {
      this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
      setFaultCause(KitConst.str7);
      changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);
      lastInstanceNumber = -1;
      regPointFailed = 1;
    }
    else if(regPointFailed != 0) return;
    else	  
		{
		  this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 0);
		  setFaultCause(KitConst.str5);
		  changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);

      if(initObjName!=0)
      {
        // objName is used only when it differs from str5 and is non-empty; otherwise
        // getDefaultName supplies the name.
        if (Str_n.equals(Buf_n.toStr(objName, Sys.context), KitConst.str5, Sys.context)!=1&&Str_n.length(Buf_n.toStr(objName, Sys.context), Sys.context)!=0)
		    {
			    setObjName(objName);
		    }
        
        else setObjName(getDefaultName());
        initObjName = 0;
      }
    }
  }

  public byte isValidMaxInstance(int instance)  {return 0;}
  
  /**
   * Resets one slot to its zero value by type, except that slots whose name starts with str8 get
   * NaN for a float and 2 for a bool. Subtracting 1 shifts the id, so a float, id 6, lands in case
   * 5.
   */
  public void setToDefault(Slot s)
  {
    // Teltaria type ids: 1 bool, 2 byte, 3 short, 4 int, 5 long, 6 float, 7 double, 8 buf
    switch((s.type.id & 0xff) - 1)
    {
      case 5: if(Str_n.startsWith(s.name,KitConst.str8,Sys.context)!=0) this.setFloat(s,Float.NaN);
      else this.setFloat(s, 0.0f); break;
      case 0:
        if(Str_n.startsWith(s.name,KitConst.str8,Sys.context)!=0) this.setBool(s,(byte)2);
        else this.setBool(s, (byte)0); break;
      case 1:
      case 2:
      case 3: this.setInt(s, 0); break;
      case 4: this.setLong(s, 0L); break;
      case 6: this.setDouble(s, 0.0); break;
      case 7: Component_n.getBuf(this, s, Sys.context).clear(); break;
      default: break;
    }
  }
  
  ///////////////////////////////////////////////////////////////////////////
  // Point Methods
  ///////////////////////////////////////////////////////////////////////////

  public byte regPoint()  {return 0;}

  public void updateObjName() {}
  
  public void updatePoint() {}

  public void unregPoint()	{}

  public int getBacPointType()
  {
    return 0;
  }

  public byte isValidInstNumber()
  {
    return 0;
  }

  public Buf getDefaultName() {return tempName;}

  ///////////////////////////////////////////////////////////////////////////
  // Priority Methods
  ///////////////////////////////////////////////////////////////////////////
  public void setPriorityIn(StrRef key) {}
  public void writeDefault() {}


  /**
   * Sends the sixteen priority keys str9 to str24 in order, with writeDefault last.
   */
  public void writeAllIn()
  {
    //set priority for inputs
    setPriorityIn(KitConst.str9);
    setPriorityIn(KitConst.str10);
    setPriorityIn(KitConst.str11);
    setPriorityIn(KitConst.str12);
    setPriorityIn(KitConst.str13);
    setPriorityIn(KitConst.str14);
    setPriorityIn(KitConst.str15);
    setPriorityIn(KitConst.str16);
    setPriorityIn(KitConst.str17);
    setPriorityIn(KitConst.str18);
    setPriorityIn(KitConst.str19);
    setPriorityIn(KitConst.str20);
    setPriorityIn(KitConst.str21);
    setPriorityIn(KitConst.str22);
    setPriorityIn(KitConst.str23);
    setPriorityIn(KitConst.str24);
    writeDefault();
  }

  /**
   * Registers under instanceNumber and the getBacPointType code, which is 0 in this class; a
   * 70-character name is sent as its first 63.
   */
  public void setObjName(Buf name)
  {
    if(Str_n.length(Buf_n.toStr(name, Sys.context), Sys.context)<=63)
	    BACSvr.regPoint(instanceNumber,getBacPointType(),Buf_n.toStr(name, Sys.context));
    else
    {
      //name too long, register it truncated to 63 chars
      BACSvr.regPoint(instanceNumber,getBacPointType(),Str_n.substr(Buf_n.toStr(name, Sys.context),0,63,Sys.context));
    }
  }

  public Buf tempName = new Buf();
  
  /**
   * Defaults: no instance (-1), status checks and refreshes every 5 seconds, and flags set so the
   * first cycle after start names the point and writes all priorities.
   */
  public void _iInit()
  {
    super._iInit();
    this.type = KitConst.typeBACSvrPoint;

    instanceNumber = -1;
    objName._iInit(65);
    objName.copyFromStr(KitConst.str5);
    updateInterval = 5;
    checkStateCounter = 0;
    checkStateTimeout = 5;
    lastInstanceNumber = -1;
    updateCounter = 0;
    updateTimeout = 5;
    regPointFailed = 0;
    initObjName = 1;
    onPointUpdate = 0;
    started = 0;
    startupWrite = 1;
    tempName._iInit(64);
  }
}
