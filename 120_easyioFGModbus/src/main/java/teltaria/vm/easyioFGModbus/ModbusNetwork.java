/*
 * Extends FgNetwork into a Modbus network that holds polling and write settings, with defaults set
 * in _iInit, and runs a periodic rewrite timer. When checkMaxWriteTime is called with a positive
 * maxWriteTime and the tick has passed waitTimer, it rearms the timer and then asks every child
 * ModbusDevice whose status is 0 to rewrite its values. Changing the maxWriteTime slot rearms the
 * timer through changed. waitTimer is not set in _iInit and starts at 0, so until
 * resetMaxWriteTimer runs, the first check fires as soon as the tick is positive.
 */
package teltaria.vm.easyioFGModbus;

import teltaria.vm.easyioFGDriver.FgNetwork;
import teltaria.vm.sys.App;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class ModbusNetwork extends FgNetwork
{
  /**
   * The (long) cast keeps the product from overflowing an int; done in int arithmetic, any
   * maxWriteTime above 35791 would wrap. For example, maxWriteTime 5 sets waitTimer to the current
   * tick plus 300000.
   */
  public void resetMaxWriteTimer()
  {
    waitTimer = getTick() + ((long)maxWriteTime)*60000;
  }

  public byte isMaxWriteTimeTrigger()
  {
    // Fires only once the tick is strictly past waitTimer.
    if( getTick() <= waitTimer ) return 0;
    else return 1;
  }

  public void commandRewrite()
  {
    App app = Sys.app;
    // Children form a linked list of component ids, masked to 16 unsigned bits. The walk ends when
    // lookup returns null.
    Component x = app.lookup(((Component)this).children & 0xffff);
    while( (x==null ? 0 : 1) != 0  )
    {
      if( x.type.is(KitConst.typeModbusDevice)  != 0  )
      {
        // Only devices whose status is 0 get rewriteValue; other children are skipped.
        if ((((ModbusDevice)x).status == 0 ? 1 : 0) != 0)
        {
          ((ModbusDevice)x).rewriteValue();
        }
      }
      x = app.lookup( x.nextSibling & 0xffff );
    }
  }

  public void checkMaxWriteTime()
  {
    // A maxWriteTime of 0 or below turns the periodic rewrite off entirely.
    if (( maxWriteTime > 0 ? 1 : 0) != 0  )
    {
      if( isMaxWriteTimeTrigger()  != 0 )
      {
        resetMaxWriteTimer();
        commandRewrite();
      }
    }
  }

  public void changed(Slot slot_)
  {
    super.changed(slot_);
    // This is a reference comparison against KitConst.str8, so only the slot carrying that exact
    // StrRef resets the timer.
    if ((slot_.name == KitConst.str8 ? 1 : 0) != 0)
    {
      resetMaxWriteTimer();
    }
  }

  public byte isOk() 
  { 
    // Reports 1 when the inherited status is 0.
    return super.status == 0 ? (byte)1 : (byte)0;
  }

  public void _iInit()
  {
    // The super call must come first, because the lines after it overwrite type and set this
    // class's defaults.
    super._iInit();
    ((Component)this).type = KitConst.typeModbusNetwork;

    version._iInit((int)32);                                                  
    version.copyFromStr(KitConst.str0);                                                            
    trace = (byte)0;                                                            
    maxWriteTime = 0;                                                      
    writeOnStart = (byte)1;                                                    
    writeOnUp = (byte)1;                                                        
    pingFrequency = 1;                                                     
    retryCount = 2;                                                        
    fastPollInterval = 1000;                                               
    normalPollInterval = 5000;                                             
    slowPollInterval = 60000;                                              
    fastTimePerCycle = 0;                                                  
    normalTimePerCycle = 0;                                                
    slowTimePerCycle = 0;                                                  
    networkStarted = (byte)0;                                                 
    updateCompTimer = 0;                                             
  }
  
  public Buf   version = new Buf();
  public byte  trace;
  public int   maxWriteTime;
  public byte  writeOnStart;
  public byte  writeOnUp;
  public int   pingFrequency;
  public int   retryCount;
  public int   fastPollInterval;
  public int   normalPollInterval;
  public int   slowPollInterval;
  public int   fastTimePerCycle;
  public int   normalTimePerCycle;
  public int   slowTimePerCycle;
  public long  waitTimer;
  public byte  networkStarted;
  public long  updateCompTimer;

  public static long UPDATE_COMP_TIMER;
 
}
