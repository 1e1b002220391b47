/*
 * Drives a binary BACnet point on a client device through a 16-level priority array plus a
 * relinquish-default slot at level 17. At every level the byte value 2 marks the level as empty,
 * and it is sent natively as a null. Each execute call clamps the device's minimum write interval.
 * Then, while writeDlyDone is nonzero, it steps a three-state machine: wait out the interval for a
 * queued request, turn queued levels above the highest active input into null writes, then send
 * those nulls one per call and finish with the value at the highest active level. All native
 * writes go through BACnetClient.setBinaryValue, keyed by the device and point indexes, and
 * writeReady gates them on a fresh read whose status bits in params_client also feed presentValue
 * and writeFaultCause.
 */
package teltaria.vm.easyioFWBacnet;

import teltaria.vm.StrRef;
import teltaria.vm.easyioFWDriver.FwDevice;
import teltaria.vm.easyioFWDriver.FwPoint;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class BACnetClientBV
    extends BACnetClientPoint
{

  /**
   * Text buffer, sized to 64 in _iInit, handed to setWriteFault together with the native error
   * code each time updateWriteStatus runs.
   */
  public Buf writeFaultCause = new Buf();

  /**
   * Last value read from the device: 0 or 1 after a successful read, and 2 until the first read
   * and after resetInOut.
   */
  public byte presentValue;  
  

  /**
   * Priority inputs, from in1 (highest) to in16 (lowest). A value of 2 means the level is empty;
   * any other value is sent as-is at that level.
   */
  public byte in1;  
  public byte in2;  
  public byte in3;  
  public byte in4;  
  public byte in5;  
  public byte in6;  
  public byte in7;  
  public byte in8;  
  public byte in9;  
  public byte in10;  
  public byte in11;  
  public byte in12;  
  public byte in13;  
  public byte in14;  
  public byte in15;  
  public byte in16;  
    

  /**
   * Nonzero lets the three isEnable getters return 1; isWritable returns it directly.
   */
  public byte readWrite;  
  
  public static StrRef writeStatusRange;  
  /**
   * Set below to 1 while the minimum write interval is being waited out, to 2 while a write waits
   * on writeReady, and to 0 otherwise.
   */
  public int writeStatus;  
  

  /**
   * Value sent at level 17. writeInNative sends 2 as 0, but forceWriteDefault passes it unchanged.
   */
  public byte relinquishDef;  
  

  public byte enableMaxWrite;  
  

  public byte enableWriteOnUp;  
  

  public byte enableWriteOnStart;  





  public byte lastIn1;  
  public byte lastIn8;  
  public byte lastIn16;  
  

  /**
   * Set while the machine is idle. The next execute that finds a queued request restarts
   * lastWriteTime from now and clears this flag, so the minimum interval counts from that first
   * request.
   */
  public byte minWriteRdy; 

/**
 * Sends relinquishDef straight to level 17 and clears isForceWriteDefault, but only when
 * writeReady reports the device ready; otherwise the flag stays set for a later call.
 */
public void forceWriteDefault() {
  if ((writeReady() == 1))
  {                
    BACnetClient.setBinaryValue(((FwDevice)dev).index, ((FwPoint)this).index, 17,relinquishDef);
    this.isForceWriteDefault = 0;
  }
}

  /**
   * Runs the parent's cycle first, then advances the write machine. Each native write returns at
   * once, so successive writes land on separate calls.
   */
  public void execute()
  {
    super.execute();        

if ((this.dev != null))      
{
  // Clamps the device's interval: 0 or a negative value disables the wait, 1 to 4 is raised to 5,
  // and larger values are copied. For example, 3 becomes 5 and 12 stays 12.
  if ((this.dev.minWriteTime <= 0)) 
  {
    this.minWriteTime = 0;
  }
  else if ((this.dev.minWriteTime < 5)) 
  {
    this.minWriteTime = 5;
  }
  else
  {
    this.minWriteTime = this.dev.minWriteTime;
  }
}

    // The machine and the minWriteRdy restart run only while writeDlyDone is nonzero; writeDly is
    // stamped after each native write below.
    if (writeDlyDone!=0)
    {
      if ((minWriteRdy != 0) && (queue.isEmpty() == 0))
      {
         lastWriteTime = Sys_n.ticks(Sys.context);
         minWriteRdy = 0;
      }

      
      switch(writeMachine)
      {
        // minWriteTime is multiplied by 1,000,000,000 ticks, so a value of 5 needs 5,000,000,000
        // ticks since lastWriteTime; with 0 the check passes at once.
        case 0:            
          // wait for the minimum write time before checking the queue
          if( (Sys_n.ticks(Sys.context) - lastWriteTime) >=  (minWriteTime*1000000000L) )
          {                                    
            if (queue.isEmpty() == 0)
            {
              writeMachine = 1;
              setInt(KitConst.slotBACnetClientBV_writeStatus ,0);
              
            }
            else
            {
              // An empty queue ends the call in state 0 and clears any leftover status.
              if (writeStatus!=0) setInt(KitConst.slotBACnetClientBV_writeStatus ,0);
              return;
            }
          }
          else
          {
            setInt(KitConst.slotBACnetClientBV_writeStatus ,1);
          }
        
          break;
        case 1:
        
          //Walk through the queue and detect the priority 
          if (queue.isEmpty() == 0)
          {
            // The highest active level is 1 to 17, where 17 means every input is 2; it is kept in
            // chkqueueHighPrio for state 2.
            chkqueueHighPrio = getHighestPriority();
            // At most 16 entries are moved per pass; any others stay in queue for a later cycle.
            for(int c=0; (queue.isEmpty() == 0) && (c<16) ; c++)
            {
              //Queue null writes for priorities above the highest active one, or for all if none is set
              if (queue.getPriority() < chkqueueHighPrio || chkqueueHighPrio==0)
              {                
                // For example, with in3 active (highest 3) and queued levels 1, 2 and 5, levels 1
                // and 2 are pushed for null writes and 5 is only popped. With every input at 2 the
                // highest is 17, so every queued level from 1 to 16 is pushed.
                writeQueue.push(queue.getPriority(), queue.isSkipNull());
              }
              queue.pop();
            }        
          }
        
          writeMachine = 2;
          break;

        case 2:        
          //Try to write prio by prio and add delay between send value!                   
          if (writeQueue.isEmpty() == 0)
          {
            
            // One null write per call: an entry is popped only after the readiness check passes,
            // so a busy device leaves it queued with status 2.
            if(writeReady()==1)
            {
              setInt(KitConst.slotBACnetClientBV_writeStatus ,0); 
              writeInNativeNull(writeQueue.getPriority());
              writeDly = Sys_n.ticks(Sys.context);
              writeQueue.pop();
              return;
            }
            else
            {
              setInt(KitConst.slotBACnetClientBV_writeStatus ,2);              
              return;
            }
          }
          else
          {
            
            
            // The value sent here is never 2, because levels 1 to 16 are chosen only when their
            // input is not 2, and level 17 maps 2 to 0.
            if( chkqueueHighPrio>0 )
            {
                if(writeReady()==1)
                {
                  writeInNative(chkqueueHighPrio,(byte)0);   
                  writeDly = Sys_n.ticks(Sys.context);
                  lastHighPrio = chkqueueHighPrio;                
                  setInt(KitConst.slotBACnetClientBV_writeStatus ,2);              
                }
                else
                {                
                  // When the device is not ready, the call returns in state 2 and the final write
                  // is retried on the next call.
                  return;                
                }
            }                   
            
            // Ends the cycle: the machine goes back to state 0 with minWriteRdy set, so the next
            // request restarts the interval.
            minWriteRdy = 1;
            writeMachine = 0; 
            setInt(KitConst.slotBACnetClientBV_writeStatus ,0);              
            
          }        
          break;       
        default:
          break;
      }
    }
  } 

  
/**
 * These setters write in1, in8 and in16 through setBool; a value of 2 empties the level, which is
 * what the Auto variants pass.
 */
public void manualLifeSafety(byte v)
{
  setBool(KitConst.slotBACnetClientBV_in1,v);  
}
public void manualLifeSafetyAuto()
{
  setBool(KitConst.slotBACnetClientBV_in1,(byte)2);  
}
public void manualOperator(byte v)
{
  setBool(KitConst.slotBACnetClientBV_in8,v);  
}
public void manualOperatorAuto()
{
  setBool(KitConst.slotBACnetClientBV_in8,(byte)2);  
}
public void set(byte v)
{
  setBool(KitConst.slotBACnetClientBV_in16,v);  
}
  public int getBacPointType()
  {
    return 5; 
  }

  
  /**
   * Reads the point natively. A result of -1 means the read failed and presentValue is left
   * unchanged; otherwise params_client.res maps to 0 when it is zero and to 1 for any other value.
   * The read result is returned either way.
   */
  public int updatePresentValue()
  {
    int err =BACnetClient.getBinaryValue(((FwDevice)dev).index, ((FwPoint)this).index);

    
    if (err!=-1) 
    {        
      setBool(KitConst.slotBACnetClientBV_presentValue, (BACnetClient.params_client.res==0) ? (byte)0 : (byte)1);
    }
    return err;
  }


  
  /**
   * Sends the value held at level p: levels 1 to 16 take in1 to in16, level 17 takes relinquishDef
   * with 2 sent as 0, and any other p returns 0 without writing. A value of 2 is sent as a null
   * unless preserve is 1, in which case nothing is written; for example, p 4 with in4 at 2 and
   * preserve 1 returns 0. Returns 1 whenever a write was issued.
   */
  public byte writeInNative(int p, byte preserve)
  {
    byte writeVal;

    if (p==1)
    {
      writeVal = in1;
    }
    else if (p==2)
    {
      writeVal = in2;      
    }
    else if (p==3)
    {
      writeVal = in3;
    }
    else if (p==4)
    {
      writeVal = in4;
    }
    else if (p==5)
    {
      writeVal = in5;
    }
    else if (p==6)
    {
      writeVal = in6;
    }
    else if (p==7)
    {
      writeVal = in7;
    }
    else if (p==8)
    {
      writeVal = in8;
    }
    else if (p==9)
    {
      writeVal = in9;
    }
    else if (p==10)
    {
      writeVal = in10;
    }
    else if (p==11)
    {
      writeVal = in11;
    }
    else if (p==12)
    {
      writeVal = in12;
    }
    else if (p==13)
    {
      writeVal = in13;
    }
    else if (p==14)
    {
      writeVal = in14;
    }
    else if (p==15)
    {
      writeVal = in15;
    }
    else if (p==16)
    {
      writeVal = in16;
    }
    else if (p==17)
    {
      if (relinquishDef == 2)
      {
        writeVal=(byte)0;
      }
      else
      {
        writeVal = relinquishDef;
      }
    }
    else 
    {
      return 0;
    }
    

    if (writeVal!=2)
    {
      BACnetClient.setBinaryValue(((FwDevice)dev).index, ((FwPoint)this).index, p, writeVal);
    }
    else
    {
      if (preserve==1)
      {
        return 0;
      }
      else
      {
        //Write null on native
        BACnetClient.setBinaryValue(((FwDevice)dev).index, ((FwPoint)this).index, p, writeVal);
      }
    }  
    
    
    return 1;
  }
  /**
   * Writes 2, the null marker, at levels 1 to 16 only; level 17 and out-of-range levels are
   * ignored, so the relinquish default is never nulled here.
   */
  public void writeInNativeNull(int p)
  {
    if (p<1 || p>16)
    {
      return ;
    }
    else
    {
      BACnetClient.setBinaryValue(((FwDevice)dev).index, ((FwPoint)this).index, p, (byte)2);
    }

    
  }  
  
  /**
   * Scans from in1 downward and returns the first level whose input is not 2, or 17 if every input
   * is 2. For example, in1 to in4 at 2 and in5 at 1 gives 5.
   */
  public int getHighestPriority()
  {
    
    
    if (in1!=2)
    {
      return 1;
    }
    else if (in2!=2)
    {      
      return 2;
    }
    else if (in3!=2)
    {      
      return 3;
    }
    else if (in4!=2)
    {      
      return 4;
    }
    else if (in5!=2)
    {      
      return 5;
    }
    else if (in6!=2)
    {
      return 6;
    }
    else if (in7!=2)
    {      
      return 7;
    }
    else if (in8!=2)
    {      
      return 8;
    }
    else if (in9!=2)
    {      
      return 9;
    }
    else if (in10!=2)
    {      
      return 10;
    }
    else if (in11!=2)
    {      
      return 11;
    }
    else if (in12!=2)
    {      
      return 12;
    }
    else if (in13!=2)
    {      
      return 13;
    }
    else if (in14!=2)
    {      
      return 14;
    }
    else if (in15!=2)
    {      
      return 15;
    }
    else if (in16!=2)
    {
      return 16;
    }    
    else 
    {
      return 17;
    }
  }

/**
 * Finds the highest active level. When val differs from that level's constant string (str9 for
 * level 1 through str24 for level 16), writeIn gets val first and then the constant; when they
 * match, only the constant is written. With no level active, val is written only if it differs
 * from lastNullLvl.
 */
public void writeHighPriority(StrRef val)
{
  if (in1!=2)
  {
    int prio = 1;
    byte preserve = in1;
    // Str_n.equals returning 0 means the two strings differ.
    if (Str_n.equals(val, KitConst.str9, Sys.context) == 0)
    {
      this.writeIn(val,(byte)0);
    }
    this.writeIn(KitConst.str9,(byte)0);     
  }
  else if (in2!=2)
  {
    int prio = 2;
    byte preserve = in2;
    if (Str_n.equals(val, KitConst.str10, Sys.context) == 0)
    {
      this.writeIn(val,(byte)0);
    }
    this.writeIn(KitConst.str10,(byte)0);        
  }
  else if (in3!=2)
  {
    int prio = 3;
    byte preserve = in3;
    if (Str_n.equals(val, KitConst.str11, Sys.context) == 0)
    {
      this.writeIn(val,(byte)0);
    }
    this.writeIn(KitConst.str11,(byte)0);      
  }
  else if (in4!=2)
  {
    int prio = 4;   
    byte preserve = in4;   
    if (Str_n.equals(val, KitConst.str12, Sys.context) == 0)
    {
      this.writeIn(val,(byte)0);
    }
    this.writeIn(KitConst.str12,(byte)0);  
  }
  else if (in5!=2)
  {
    int prio = 5;
    byte preserve = in5;    
    if (Str_n.equals(val, KitConst.str13, Sys.context) == 0)
    {
      this.writeIn(val,(byte)0);
    }
    this.writeIn(KitConst.str13,(byte)0);         
  }
  else if (in6!=2)
  {
    int prio = 6;
    byte preserve = in6;    
    if (Str_n.equals(val, KitConst.str14, Sys.context) == 0)
    {
      this.writeIn(val,(byte)0);
    }
    this.writeIn(KitConst.str14,(byte)0);         
  }
  else if (in7!=2)
  {
    int prio = 7;
    byte preserve = in7;       
    if (Str_n.equals(val, KitConst.str15, Sys.context) == 0)
    {
      this.writeIn(val,(byte)0);
    }
    this.writeIn(KitConst.str15,(byte)0);      
  }
  else if (in8!=2)
  {
    int prio = 8;
    byte preserve = in8;     
    if (Str_n.equals(val, KitConst.str16, Sys.context) == 0)
    {
      this.writeIn(val,(byte)0);
    }
    this.writeIn(KitConst.str16,(byte)0);             
  }
  else if (in9!=2)
  {
    int prio = 9;      
    byte preserve = in9;       
    if (Str_n.equals(val, KitConst.str17, Sys.context) == 0)
    {
      this.writeIn(val,(byte)0);
    }
    this.writeIn(KitConst.str17,(byte)0);              
  }
  else if (in10!=2)
  {
    int prio = 10;
    byte preserve = in10;
    if (Str_n.equals(val, KitConst.str18, Sys.context) == 0)
    {
      this.writeIn(val,(byte)0);
    }
    this.writeIn(KitConst.str18,(byte)0);    
  }
  else if (in11!=2)
  {
    int prio = 11;     
    byte preserve = in11;      
    if (Str_n.equals(val, KitConst.str19, Sys.context) == 0)
    {
      this.writeIn(val,(byte)0);
    }
    this.writeIn(KitConst.str19,(byte)0);    
  }
  else if (in12!=2)
  {
    int prio = 12;     
    byte preserve = in12;   
    
    if (Str_n.equals(val, KitConst.str20, Sys.context) == 0)
    {
      this.writeIn(val,(byte)0);
    }
    this.writeIn(KitConst.str20,(byte)0);  
  }
  else if (in13!=2)
  {
    int prio = 13;
    byte preserve = in13;     
    
    if (Str_n.equals(val, KitConst.str21, Sys.context) == 0)
    {
      this.writeIn(val,(byte)0);
    }
    this.writeIn(KitConst.str21,(byte)0);      
  }
  else if (in14!=2)
  {
    int prio = 14;
    byte preserve = in14;     
    
    if (Str_n.equals(val, KitConst.str22, Sys.context) == 0)
    {
      this.writeIn(val,(byte)0);
    }
    this.writeIn(KitConst.str22,(byte)0);      
  }
  else if (in15!=2)
  {
    int prio = 15;        
    byte preserve = in15;   
    
    if (Str_n.equals(val, KitConst.str23, Sys.context) == 0)
    {
      this.writeIn(val,(byte)0);
    }
    this.writeIn(KitConst.str23,(byte)0);      
  }
  else if (in16!=2)
  {
    int prio = 16;        
    byte preserve = in16;     
    
    if (Str_n.equals(val, KitConst.str24, Sys.context) == 0)
    {
      this.writeIn(val,(byte)0);
    }
    this.writeIn(KitConst.str24,(byte)0);                  
  }
  else if (Str_n.equals(lastNullLvl, val, Sys.context) == 0)
  {    
    this.writeIn(val,(byte)0);  
    // Remembers val, copied with a limit of 10, so the same request made with no level active is
    // not written again.
    Str_n.copyFromStr(this.lastNullLvl,val,10, Sys.context);
  }
  else
  {
    return;
  }
  
}

/**
 * Reads the point first. A failed read (-1), or bit 0x0800 set in params_client.i3, gives 0;
 * otherwise the result is 1. Each call costs one native read.
 */
public byte writeReady()
{
  int err =BACnetClient.getBinaryValue(((FwDevice)dev).index, ((FwPoint)this).index);
  if (err!=-1)
  {
    if((teltaria.vm.easyioFWBacnet.BACnetClient.params_client.i3&0x0800) != 0)
    {
      return 0;
    }
    else    
    {
      return 1;
    }
  }
  else
  {
    return 0;
  }
  
}
  /**
   * Bit 0x0002 of i3 selects the fault path. The error code is bits 8 to 15 of i4, since the shift
   * binds tighter than the mask; for example, i4 of 0x1F03 gives 31. Otherwise setWriteFault gets
   * 0. The slot is marked changed in both cases.
   */
  public void updateWriteStatus()
  {
    int writeErr = teltaria.vm.easyioFWBacnet.BACnetClient.params_client.i3;
    if((writeErr&0x0002) != 0)
    {
      int errorCode = teltaria.vm.easyioFWBacnet.BACnetClient.params_client.i4 >> 8 & 255;

      setWriteFault(this.writeFaultCause,errorCode);
      changed(KitConst.slotBACnetClientBV_writeFaultCause);
    }
    else
    {
      setWriteFault(this.writeFaultCause,0);
      changed(KitConst.slotBACnetClientBV_writeFaultCause);
    }
  }

      
  /**
   * Empties presentValue and all sixteen inputs by setting each to 2 through setBool.
   */
  public void resetInOut()
  {
      setBool(KitConst.slotBACnetClientBV_presentValue,(byte)2);    

      setBool(KitConst.slotBACnetClientBV_in1,(byte)2);      
      setBool(KitConst.slotBACnetClientBV_in2,(byte)2);      
      setBool(KitConst.slotBACnetClientBV_in3,(byte)2);      
      setBool(KitConst.slotBACnetClientBV_in4,(byte)2);      
      setBool(KitConst.slotBACnetClientBV_in5,(byte)2);      
      setBool(KitConst.slotBACnetClientBV_in6,(byte)2);      
      setBool(KitConst.slotBACnetClientBV_in7,(byte)2);      
      setBool(KitConst.slotBACnetClientBV_in8,(byte)2);      
      setBool(KitConst.slotBACnetClientBV_in9,(byte)2);      
      setBool(KitConst.slotBACnetClientBV_in10,(byte)2);      
      setBool(KitConst.slotBACnetClientBV_in11,(byte)2);      
      setBool(KitConst.slotBACnetClientBV_in12,(byte)2);      
      setBool(KitConst.slotBACnetClientBV_in13,(byte)2);      
      setBool(KitConst.slotBACnetClientBV_in14,(byte)2);      
      setBool(KitConst.slotBACnetClientBV_in15,(byte)2);      
      setBool(KitConst.slotBACnetClientBV_in16,(byte)2);
  }

  /**
   * Each enable flag takes effect only on a writable point: the getter returns 1 only when both
   * readWrite and that flag are nonzero.
   */
  public byte isEnableMaxWrite() { return  (readWrite!=0 && enableMaxWrite!=0)?(byte)1:(byte)0; }

  public byte isEnableWriteOnUp() { return  (readWrite!=0 && enableWriteOnUp!=0)?(byte)1:(byte)0; }

  public byte isEnableWriteOnStart() { return  (readWrite!=0 && enableWriteOnStart!=0)?(byte)1:(byte)0; }

  public byte isWritable() { return  readWrite;}

  /**
   * Sets presentValue, every input and the three tracked last-input values to 2, meaning empty,
   * and turns every write option off. minWriteRdy starts at 1, so the first queued request starts
   * the interval timer.
   */
  public void _iInit()
  {
    super._iInit();
 
    type = KitConst.typeBACnetClientBV;
           
    writeFaultCause._iInit(64);
    writeFaultCause.copyFromStr(KitConst.str5);
           
    presentValue=2;  
  

    in1=2;  
    in2=2;  
    in3=2;  
    in4=2;  
    in5=2;  
    in6=2;  
    in7=2;  
    in8=2;  
    in9=2;  
    in10=2;  
    in11=2;  
    in12=2;  
    in13=2;  
    in14=2;  
    in15=2;  
    in16=2;  
    
    readWrite=0;  
     
    writeStatus=0;  
             
    relinquishDef=0;  
      
    enableMaxWrite=0;  
      
    enableWriteOnUp=0;  
      
    enableWriteOnStart=0;  

    lastIn1=2;
    lastIn8=2;
    lastIn16=2;  
      
    minWriteRdy = 1;
  }       
}
