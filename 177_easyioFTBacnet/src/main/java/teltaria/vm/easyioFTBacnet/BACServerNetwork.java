/*
 * Runs one shared BACnet server from a network component. start boots the server through
 * initNetwork and claims the static owner slot net. changed pushes the device id, the name, the
 * comm timeout and enable/disable to the server. execute calls updateStatus now and then to copy
 * the server's state into status, faultCause and the read-back slots. Stopping and the enable
 * branch are reserved for the instance held in net, and a second instance reports fault -2.
 * networkStarted is static, so the first start or status refresh after load runs initNetwork.
 */
package teltaria.vm.easyioFTBacnet;

import teltaria.vm.StrRef;
import teltaria.vm.easyioFGDriver.FgNetwork;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

/*
BACnet server network driver.
*/
public class BACServerNetwork
  extends FgNetwork {

  public static StrRef baudrateRange;

  /**
   * Device instance pushed to the server; while it is -1, changed skips pushing identity. Defaults
   * to 11 in _iInit.
   */
  public int objectId;  

  /**
   * Sized 65 in _iInit; each updateStatus overwrites it with the name the server reports.
   */
  public Buf serverName = new Buf();

  public Buf firmwareRevision = new Buf();

  public Buf protocolVersion = new Buf();

  public Buf applicationVersion = new Buf();
  
  /**
   * Copied from BACnetService.ipStatus on each status refresh; starts at 3.
   */
  public int ipServiceStatus;

  public byte commLost;

  /**
   * Multiplied by 1000 before it is sent, so the default 120 goes out as 120000.
   */
  public int commTimeout;

  /**
   * Tick of the last status refresh; execute measures the interval from here.
   */
  public long checkStateCounter;

  /**
   * execute scales this by 1,000,000,000 ticks, so the default 5 waits for more than 5,000,000,000
   * ticks since checkStateCounter.
   */
  public long checkStateTimeout;

  public static int STATUS_OK;

  public static int STATUS_DOWN;

  public static int STATUS_FAULT;

  public static int STATUS_DISABLED;

  public static int FAULT_SVC_OK;

  public static int FAULT_SVC_NOT_FOUND;
  
  public static int FAULT_SVC_NET_EXIST;

  /**
   * Static owner: the instance that claimed the server in initNetwork, cleared again by that
   * owner's stop.
   */
  public  static BACServerNetwork net;
  
  /**
   * Static flag set by initNetwork; while it is 0, changed ignores slot changes and updateStatus
   * retries initNetwork.
   */
  public  static byte networkStarted;

  /**
   * Set to 1 while updateStatus writes the server's name and id back. While it is set, changed
   * neither re-enables the server nor bumps the database revision for that echo.
   */
  public byte onUpdateLocalDevice;
  
  public long lastDisabledTick;
  
  /**
   * Id and name last pushed; changed compares against them to tell a real change from a repeat.
   */
  public int lastObjId;
  
  public StrRef lastSvrName = StrRef.make(64);
  
  /**
  * Tick of the last object id or server name change.
  */
  public long lastObjIdChangedTick;

  public void start(){
       super.start();   
       initNetwork();
       lastDisabledTick = Sys_n.ticks(Sys.context);   
       }
       
  public void stop(){
       // Only the owner stops the server and releases ownership.
       boolean owner = (net == this);
       if(owner){
       BACSvr.enableBacnetSvr((byte)0);  // Disable BACnet Server protocols
       BACSvr.stop(); // Stop BACnet server
       }
       super.stop();   
       // Clearing both lets another instance claim the server and makes a later start or refresh
       // run initNetwork again.
       if(owner){ net = null; networkStarted = (byte)0; }
       }

  public void changed(Slot p){
       super.changed(p);
       
       // Slot changes before initNetwork are dropped, because the server has not been started yet.
       if(networkStarted == (byte)0)return;
       
       if ((p.name == KitConst.str20) || (p.name == KitConst.str21)){
	   // Identity is pushed only for a real id (not -1) while the inherited status is 0 (ok).
	   if ((objectId != -1) && (super.status == 0)){
	   BACSvr.setLocalDevice(objectId , Buf_n.toStr(serverName, Sys.context));
	   if (super.enable != 0){
	       if(onUpdateLocalDevice == (byte)0)BACSvr.enableBacnetSvr((byte)1);
	       }
           // The revision bump needs enable on, no echo in progress, and a differing id or name.
           // Changing objectId from 11 to 12 bumps once, and saving 12 again does not.
           if(networkStarted != (byte)0)
		   if (((super.enable) != 0) && (onUpdateLocalDevice == (byte)0))
		      if ((lastObjId != objectId) || (Str_n.equals(lastSvrName, Buf_n.toStr(serverName, Sys.context), Sys.context) == (byte)0)){
			   BACnetService.increaseDatabaseRev();
		    	   lastObjIdChangedTick = Sys_n.ticks(Sys.context);
		    	   }
	   }
	   // The baseline moves even when nothing was pushed, so a change made while disabled or at -1
	   // never bumps the revision later.
	   lastObjId = objectId;
	   Str_n.copyFromStr(lastSvrName, Buf_n.toStr(serverName, Sys.context), 64,Sys.context);
	   }
      else if (p.name == KitConst.str10){
           // Disabling records the tick. Enabling pushes the id and name first, so the server
           // starts with the current values. Only the owner's enable reaches the shared server.
           if (net == this && super.enable == (byte)0){
     	       BACSvr.enableBacnetSvr((byte)0);
	       lastDisabledTick = Sys_n.ticks(Sys.context);
	       } 
	   else if (net == this){
              BACSvr.setLocalDevice(objectId , Buf_n.toStr(serverName, Sys.context));
	      BACSvr.enableBacnetSvr((byte)1);
	      }
           updateStatus();
           }
      else if (p.name == KitConst.str22){
    	   // Same scaling as initNetwork: 120 is sent as 120000.
    	   BACSvr.setSvrCommTimeout(commTimeout*1000);
    	   }          
    }
  
  public void execute(){
      // Refreshes at most once per interval and restarts the interval from the current tick.
      if ((Sys_n.ticks(Sys.context) - checkStateCounter) > (checkStateTimeout*1000000000L))
        {
        updateStatus();
        checkStateCounter = Sys_n.ticks(Sys.context);
        } 
   }

  /**
   * Checks run in this order: not started retries init, non-owner reports fault -2, disabled sets
   * status 3, and a missing BACnetService gives fault -1. Otherwise it reports error, down or ok,
   * then reads back identity, IP status and comm-lost.
   */
  public void updateStatus(){
	   if ((networkStarted) == (byte)0){
	     initNetwork();
	   return;  
	   }
	   
	   if (net != this){
	     this.setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgNetwork_status, 2);  // fault
	     this.setFaultStr(-2);  // another network exists
	   return;
	   }	    
           
	   if (super.enable == (byte)0){
	     this.setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgNetwork_status, 3);  // disabled
	     this.setFaultStr(0); 
           return;
           }
           else {              	      
        	BACnetService svr = (BACnetService)Sys.app.lookupService(KitConst.typeBACnetService);  
                if (svr == null) {
                  this.setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgNetwork_status, 2);  // fault
                  this.setFaultStr(-1);  // service not found
                  }
                  else {
		  // i3 is read as left by the isServerError query; this branch sets the fault text but
		  // leaves status as it was.
		  if (BACSvr.isServerError() != (byte)0) this.setFaultStr(BACSvr.params_server.i3);
		  else if (BACSvr.isServerRun() == (byte)0) {
		      this.setFaultStr(0);
		      this.setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgNetwork_status, 1);  // down
		      }
		      else {
			this.setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgNetwork_status, 0);  // ok
			this.setFaultStr(0); 
			}
		// The flag brackets the write-back so the changed call below does not treat the server's
		// own name as a user edit.
		BACSvr.updateLocalDevice();
		onUpdateLocalDevice = (byte)1;    
                serverName.copyFromStr(BACSvr.params_server.strValue);                
                this.setInt(KitConst.slotBACServerNetwork_objectId, BACSvr.params_server.i0);
                this.changed(KitConst.slotBACServerNetwork_serverName);                
	        onUpdateLocalDevice = (byte)0;
	        this.setInt(KitConst.slotBACServerNetwork_ipServiceStatus, svr.ipStatus);
	        this.setBool(KitConst.slotBACServerNetwork_commLost, BACSvr.getSvrCommLost());
                }
           }
   }    

  public void initNetwork(){
         // A second network leaves the owner's server and identity alone.
         if (net != null && net != this){
           this.setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgNetwork_status, 2);  // fault
           this.setFaultStr(-2);  // another network exists
           return;
           }
         BACSvr.start();  // Start BACnet server  
         firmwareRevision.copyFromStr(BACSvr.getFWRevision());
	 protocolVersion.copyFromStr(BACSvr.getProtocolVersion());
	 applicationVersion.copyFromStr(BACSvr.getApplicationVersion());
         // The version strings are copied into slot buffers first, because each getter returns the
         // shared strValue, which the next call replaces.
         changed(KitConst.slotBACServerNetwork_firmwareRevision); // init firmwarerev
         changed(KitConst.slotBACServerNetwork_protocolVersion);
         changed(KitConst.slotBACServerNetwork_applicationVersion);
         BACSvr.setLocalDevice(objectId , Buf_n.toStr(serverName, Sys.context));
         BACSvr.setSvrCommTimeout(commTimeout*1000);
         checkStateCounter = Sys_n.ticks(Sys.context);
         if (super.enable != 0) BACSvr.enableBacnetSvr((byte)1);  // Enable BACnet Server protocols
         if (net == null){
	   net = this;
	   }
	   else {
	     this.setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgNetwork_status, 2);  // fault
             this.setFaultStr(-2);  // another network exists
	   }
	 // Marks the network started and stores the pushed identity as the baseline for change
	 // detection in changed.
	 networkStarted = (byte)1;	   
	 lastObjId = objectId;
	 Str_n.copyFromStr(lastSvrName, Buf_n.toStr(serverName, Sys.context), 64,Sys.context);
	 }  
	
  /**
   * Codes -2, -1, 0, 11 and 12 map to fixed texts. Any other code, for example 7, becomes str23
   * followed by "7". The slot change is announced last.
   */
  public void setFaultStr(int fault){
		   switch(fault){
		   case -2: super.faultCause.copyFromStr(KitConst.str24); 
		   break;
		   case -1: super.faultCause.copyFromStr(KitConst.str1); 
		   break;
		   case 0: super.faultCause.copyFromStr(KitConst.str5);  
		   break;
		   case 11: super.faultCause.copyFromStr(KitConst.str25);  
		   break;
		   case 12: super.faultCause.copyFromStr(KitConst.str26); 
		   break;
		   default:  super.faultCause.copyFromStr(KitConst.str23);
		            super.faultCause.concat(Sys_n.intStr(fault, Sys.context));
		   
		   }
		   changed(teltaria.vm.easyioFGDriver.KitConst.slotFgNetwork_faultCause);
		   }
		   

  public static void _sInit(){  
    networkStarted = (byte)0;
   
    }

  /**
   * Buffers are sized here before any copy into them. Defaults are id 11, timeout 120, refresh 5,
   * commLost 1 and ipServiceStatus 3.
   */
  public void _iInit(){

    super._iInit();
    type = KitConst.typeBACServerNetwork;
    objectId = 11;
    serverName._iInit(65);
    serverName.copyFromStr(KitConst.str27);
    firmwareRevision._iInit(32);
    protocolVersion._iInit(32);
    applicationVersion._iInit(32);
    ipServiceStatus = 3;
    commLost = (byte)1;
    commTimeout = 120;
    checkStateCounter = 0;
    checkStateTimeout = 5;
    onUpdateLocalDevice = (byte)0;
    Str_n._iInit(lastSvrName, 64,Sys.context);
    lastDisabledTick = 0;
    lastObjIdChangedTick = 0;
    }
            
  }
