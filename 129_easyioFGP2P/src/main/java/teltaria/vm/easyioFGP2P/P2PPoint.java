package teltaria.vm.easyioFGP2P;

import teltaria.vm.StrRef;
import teltaria.vm.sys.App;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

/**
 * Base for P2P points. Subclasses decide whether max-write applies, perform the periodic write and
 * supply the fallback action.
 */
public abstract class P2PPoint extends Component {

////////////////////////////////////////////////////////////////
// Attributes
////////////////////////////////////////////////////////////////

  // status :  Status
  public static StrRef statusRange;
  public int status;

  // faultCause :  Str
  public Buf faultCause = new Buf();

  // enable :  Boolean
  public byte enable;

  // readWrite :  Boolean
  public byte readWrite;

  // address :  Int
  public int address;

  // maxWriteTimer
  public long maxWriteTimer;

  // lastStatus
  public int lastStatus;

  // lastBroadcastStatus
  public byte lastBroadcastStatus;

  // pollTimerInterval
  public static long POLL_TIMER_INTERVAL;

  // startValue
  public byte startValue;

  // bIsFirstTime
  public byte bIsFirstTime;

  // statusUpTimer
  public long statusUpTimer;

  // statusUpDelay
  public static long STATUS_UP_DELAY;

  // Returns the system ticks (nanoseconds) as milliseconds.
  public static long getTick()
  {
    // Ticks are in nanoseconds, so dividing by 1,000,000 gives milliseconds. For example,
    // 5,000,000,000 ns becomes 5000 ms.
    return Sys_n.ticks(Sys.context) / 1000000L;
  }


  public P2PPoint() 
  {
    super();
  }

  public P2PService getP2pService()
  {
    P2PService p2pService = null;

    App app = Sys.app;

    p2pService = (P2PService)app.lookupService(KitConst.typeP2PService);

    return p2pService;
  }

  // returns 1 if any ancestor of this point is the P2PService
  public byte isCorrectParent()
  {
    App app = Sys.app;
    // The mask gives an id from 0 to 65535. The walk checks every ancestor, not just the direct
    // parent, and stops when lookup returns null.
    Component parent = app.lookup(super.parent & 0xFFFF);

    while(parent != null)
    {
      if (parent.type.is(KitConst.typeP2PService) != 0)
      {
        return 1;
      }
      parent = app.lookup(parent.parent & 0xFFFF);
    }

    return 0;
  }

  public void start()
  {
    super.start();
    // An address of -1 means the point has not been given an address yet.
    if (address == -1)
    {
      setFault(KitConst.str0);
      return;
    }
  }


  public void stop()
  {
    super.stop();
  }

  // Set the fault status of a P2P input/output point to ok.
  public void setOk()
  {
    setInt(KitConst.slotP2PPoint_status, 0);
    setFaultCause(KitConst.str1);
  }

  // Set the fault status of a P2P input/output point to fault.
  public void setFault(StrRef msg)
  {
    setInt(KitConst.slotP2PPoint_status, 2);
    setFaultCause(msg);
  }

  // Set the fault cause text message of a P2P input/output point.
  public void setFaultCause(StrRef msg)
  {
    faultCause.copyFromStr(msg);
    // copyFromStr writes the buffer directly, so changed is raised here to publish the new text.
    changed(KitConst.slotP2PPoint_faultCause);
  }

  // determines whether the point is configured and the service is ready
  public byte isConfigOk()
  {
    byte isConfigOk = 0;

    P2PService p2pService = getP2pService();

    // Every condition must hold. A missing service also yields 0.
    if ((p2pService != null) &&
        (isCorrectParent() != 0) &&
        (p2pService.enable != 0) &&
        (enable != 0) &&
        (address != -1) &&
        (p2pService.getVersionStat != 0) &&
        (p2pService.startupDone != 0) &&
        (p2pService.broadcastStatus != 0)
       )
    {    
      { isConfigOk = 1; }

    }
    else if (p2pService != null) // isConfigOk = false
    {
      isConfigOk = 0;
    }

    return isConfigOk;
  }


  // Generate fault cause of a P2P input/output point from conditions of itself and it's parent.
  public void generateFault()
  {
    // Check for errors conditions in this object.
    if (address == -1)
    {
      setFault(KitConst.str0);
    }
    
    else if (getP2pService() == null)
    {
      setFault(KitConst.str2);
    }
    
    else if ((getP2pService() != null) && ((getP2pService().enable ^ 1) != 0))
    {
      setFault(KitConst.str3);
    }
    
    else if ((isCorrectParent() ^ 1) != 0)
    {
      setFault(KitConst.str4);
    }
    
    // No error conditions found.
    else
    {
      // Status 3 is set without touching faultCause, so the earlier text stays.
      setInt(KitConst.slotP2PPoint_status, 3);
    }

  }

  public void changed(Slot slot)
  {
    super.changed(slot);
  }


  public void execute()
  {
    super.execute();

    if (isConfigOk() != 0)
    {
      // startValue is 1 after _iInit and this class never clears it, so max-write runs only once
      // something sets it to 0.
      if ((startValue ^ 1) != 0)
      {
        if (isMaxWriteExpired() != 0)
        {
          // maxWriteTimer is 0 until the first snapshot, so the first expiry only records the
          // service timer and does not write.
          if (maxWriteTimer != 0)
          {
            doMaxWrite();
          }
          maxWriteDone();
        }
      }
    }
    else
    {
      P2PService p2pService = getP2pService();
      if (p2pService == null)
      {
        // With no service, the fallback runs on every execute cycle.
        doFallback();
      }
      else
      {
        // Broadcast changes are handled first. A status change in the same cycle is seen on the
        // next cycle, because lastStatus is left untouched here.
        if (lastBroadcastStatus != p2pService.broadcastStatus)
        {
          if ((p2pService.broadcastStatus ^ 1) != 0)
          {
            doFallback();
          }
          lastBroadcastStatus = p2pService.broadcastStatus;
        }
        else if (lastStatus != status)
        {
          if(status != 0)
          {
            doFallback();
          }
          lastStatus = status;
        }
      }
    }
  }

  public abstract byte isMaxWriteEnabled();

  public abstract void doMaxWrite();

  public abstract void doFallback();

  ///////////////////////////////////////////
  // MaxWrite Methods
  ///////////////////////////////////////////

  public byte isMaxWriteExpired()
  {
    P2PService p2pService = getP2pService();

    if ((isMaxWriteEnabled() ^ 1) != 0)
    {
      return 0;
    }

    if ((readWrite ^ 1) != 0)
    {
      return 0;
    }

    // A maxUpdateTime of 0 or less turns max-write off.
    if ((p2pService == null) || (p2pService.maxUpdateTime <= 0))
    {
      return 0;
    }

    // Expired means the service has restarted its period since this point last took a snapshot.
    return (p2pService.getMaxWriteTimer() > maxWriteTimer) ? (byte) 1 : (byte) 0;
  }

  public void maxWriteDone()
  {
    P2PService p2pService = getP2pService();

    if (p2pService != null)
    {
      maxWriteTimer = p2pService.getMaxWriteTimer();
    }

  }

  public void _iInit()
  {
    super._iInit();
    
    super.type = (KitConst.typeP2PPoint);
    status = (0);
    faultCause._iInit(64);
    faultCause.copyFromStr(KitConst.str1);
    enable = (0);
    readWrite = (0);
    // -1 marks an unset address. Both start and generateFault report a fault for it.
    address = (-1);
    maxWriteTimer = 0L;
    lastStatus = (0);
    lastBroadcastStatus = (0);
    startValue = (1);
    bIsFirstTime = (1);
    statusUpTimer = (0);
  }
}
